/*
 * Keeps one shared list of lifecycle services and relays the host activity's lifecycle calls to
 * them. init builds fresh OAIDSdk, OnlineShopSDK and OpenInstallSDK objects and initialises them
 * in that order. Each relay method then calls the same hook on each service, in that same list
 * order. Until init has run the list is empty, so every relay does nothing.
 */
package com.braveno.shoping;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.braveno.shoping.service.SDKClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the services and hands every lifecycle call of AppActivity on to each of them.
 */
public class SDKWrapper {
    /**
     * Built eagerly as the single instance, so getInstance never returns null and all callers
     * share one service list.
     */
    private static final SDKWrapper instance = new SDKWrapper();
    private List<SDKClass> sdkClasses = new ArrayList<>();

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Replacing the list means a second init drops the earlier service objects, and only the
        // new ones receive later lifecycle calls.
        sdkClasses = new ArrayList<>();
        sdkClasses.add(new OAIDSdk());
        sdkClasses.add(new OnlineShopSDK());
        sdkClasses.add(new OpenInstallSDK());
        // Each service is initialised with the same context, one after another, so an exception
        // from one stops the services after it from being initialised.
        for (SDKClass sdk : sdkClasses) {
            sdk.init(context);
        }
    }

    // None of the services draws on the GL view, so there is nothing to hand on.
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
    }

    public void onStart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStart();
        }
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestart();
        }
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStop();
        }
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }
}
