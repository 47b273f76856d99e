// Stand-in for the Umeng share SDK (com.umeng.socialize): a share or a login goes out as an
// intent started for result; the result that reaches onActivityResult goes to its listener:
// RESULT_OK succeeds (a login's user map is the result's extras), RESULT_CANCELED cancels, any
// other code is an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String ACTION_LOGIN = "com.umeng.socialize.LOGIN";
    public static final int REQUEST_SHARE = 10103;
    public static final int REQUEST_LOGIN = 10104;
    private static final int ACTION_INFO = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    private SHARE_MEDIA sharePlatform, loginPlatform;
    private UMShareListener shareListener;
    private UMAuthListener authListener;

    /**
     * The context is ignored here and one shared instance is returned, whereas Umeng's get uses
     * the context to set up the API.
     */
    public static UMShareAPI get(Context context) {
        return instance;
    }

    void share(Activity activity, Intent intent, SHARE_MEDIA platform, UMShareListener listener) {
        sharePlatform = platform;
        shareListener = listener;
        listener.onStart(platform);
        activity.startActivityForResult(intent, REQUEST_SHARE);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        loginPlatform = platform;
        authListener = listener;
        listener.onStart(platform);
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putExtra("platform", platform.name()), REQUEST_LOGIN);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Throwable error = new Throwable("result code " + resultCode);
        if (requestCode == REQUEST_SHARE && shareListener != null) {
            if (resultCode == Activity.RESULT_OK) {
                shareListener.onResult(sharePlatform);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                shareListener.onCancel(sharePlatform);
            } else {
                shareListener.onError(sharePlatform, error);
            }
        } else if (requestCode == REQUEST_LOGIN && authListener != null) {
            if (resultCode == Activity.RESULT_OK) {
                Map<String, String> user = new HashMap<>();
                Bundle extras = data == null ? null : data.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        user.put(key, String.valueOf(extras.get(key)));
                    }
                }
                authListener.onComplete(loginPlatform, ACTION_INFO, user);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                authListener.onCancel(loginPlatform, ACTION_INFO);
            } else {
                authListener.onError(loginPlatform, ACTION_INFO, error);
            }
        }
    }
}
