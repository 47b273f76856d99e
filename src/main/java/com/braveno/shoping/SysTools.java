/*
 * Static helpers that return the device's Android ID and Wi-Fi MAC address, both looked up through
 * the context that Cocos2dxActivity.getContext supplies.
 */
package com.braveno.shoping;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Device ids for the scripts, read through the running activity.
 */
public class SysTools {
    public static String getDeviceId() {
        return Settings.Secure.getString(Cocos2dxActivity.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getMAC() {
        // The Wi-Fi service is fetched from the application context, not from the activity context
        // itself.
        WifiManager wifiManager = (WifiManager) Cocos2dxActivity.getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }
}
