/*
 * Robolectric tests for AppActivity's device and app queries. They cover the phone-state
 * permission flow that fills the IMEI, the Android ID and MAC lookups, install times and manifest
 * values, and the clipboard copy with its re-sampling when the app returns to the foreground. They
 * also cover vibration and handing a script to the JavaScript bridge. Consent is stored through
 * Launch, and device values are planted in Robolectric shadows before the static getters read
 * them.
 */
package com.braveno.shoping;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Device ids, app info, clipboard, vibration and script calls. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceIdsAndTheImeiOnceGranted() throws Exception {
        // Only consent is stored here, not the permission, so setup asks for READ_PHONE_STATE with
        // REQUEST_PHONE_STATE as the request code.
        Launch.agree();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(AppActivity.REQUEST_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The shadow device id is planted before the grant is reported, because the permission
        // result handler reads it then; the private static m_strImei is read by reflection, hence
        // get(null).
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("861234567890123");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(AppActivity.REQUEST_PHONE_STATE,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Field imei = AppActivity.class.getDeclaredField("m_strImei");
        imei.setAccessible(true);
        assertEquals("861234567890123", imei.get(null));

        // The getters read the secure setting and the Wi-Fi connection info at call time, so
        // values planted after launch are still seen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", AppActivity.getDerviceID());
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("02:11:22:33:44:55");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        assertEquals("02:11:22:33:44:55", AppActivity.getMAC());
    }

    @Test
    public void appInfoComesFromThePackageAndManifest() throws Exception {
        Launch.agreed(null);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The install and update times are edited in the package info after launch and are
        // expected back as decimal millisecond strings.
        info.firstInstallTime = 1500000000000L;
        info.lastUpdateTime = 1600000000000L;
        assertEquals("1500000000000", AppActivity.getPackageFirstInstallTime());
        assertEquals("1600000000000", AppActivity.getPackageLastUpdateTime());
        assertEquals("official", AppActivity.getChannel());
        assertEquals("0", AppActivity.getOpenUpdate());
        assertEquals("1.0.0", AppActivity.getVer());
    }

    @Test
    public void clipboardIsCopiedSampledOnReturnAndCleared() {
        ActivityController<AppActivity> controller = Launch.agreed(null);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        AppActivity.toCopy("coupon 42");
        assertEquals("coupon 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));

        // Pausing, stopping and restarting sends the app to the background and back; idling the
        // main looper lets the clipboard read on return complete.
        controller.pause().stop().restart();
        shadowOf(getMainLooper()).idle();
        assertEquals("coupon 42", AppActivity.getClipboardData());
        // Clearing is also finished on the main looper, and it leaves an empty string, not null.
        AppActivity.clearClipboardData();
        shadowOf(getMainLooper()).idle();
        assertEquals("", AppActivity.getClipboardData());

        // A clip set outside the app is picked up on the next return, and an emptied clipboard
        // reads back as an empty string.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "again"));
        controller.pause().stop().restart();
        shadowOf(getMainLooper()).idle();
        assertEquals("again", AppActivity.getClipboardData());
        clipboard.clearPrimaryClip();
        controller.pause().stop().restart();
        shadowOf(getMainLooper()).idle();
        assertEquals("", AppActivity.getClipboardData());
    }

    @Test
    public void vibrateAndScriptCalls() {
        AppActivity activity = Launch.agreed(null).get();
        AppActivity.phoneVibrate(300);
        assertEquals(300, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        // The log is cleared so that Launch.lastScript sees only the script that send2Js hands to
        // the bridge.
        ShadowLog.clear();
        activity.send2Js("nativeData.onBack();");
        assertEquals("nativeData.onBack();", Launch.lastScript());
    }
}
