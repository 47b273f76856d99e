// Stand-in for the OpenInstall SDK (com.fm.openinstall): there is no attribution server here.
// A wake-up link carries channelCode and bindData in the query of the intent's data uri; an
// install answers with empty data, as no install is attributed.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.c.a_2;
import com.fm.openinstall.c.c_2;

public class OpenInstall {
    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, c_2 listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || listener == null) {
            return;
        }
        listener.a(new com.fm.openinstall.d.a_2(text(uri, "channelCode"), text(uri, "bindData")));
    }

    public static void getInstall(a_2 listener, int timeoutSeconds) {
        listener.a(new com.fm.openinstall.d.a_2("", ""));
    }

    private static String text(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        return value == null ? "" : value;
    }
}
