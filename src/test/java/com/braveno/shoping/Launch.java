package com.braveno.shoping;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as a later launch does: consent given, so the SDKs start at once. */
final class Launch {
    static void agree() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("UserAgreed", "1").commit();
    }

    /** With READ_PHONE_STATE granted, so that no permission request stands in the way. */
    static ActivityController<AppActivity> agreed(Intent intent) {
        agree();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    /** The last script handed to Cocos2dxJavascriptJavaBridge.evalString, or null. */
    static String lastScript() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("evalString");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
