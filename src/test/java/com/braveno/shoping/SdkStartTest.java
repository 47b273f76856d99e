/*
 * Robolectric tests for start-up. The consent dialog holds back the permission request until the
 * user agrees, and it is shown only on the first launch. After that, the OAID, the device session
 * and the attribution values move from their initial state to what the services report.
 * Asynchronous results are polled with waitFor, while delayed main-looper work is advanced by
 * idling the shadow looper.
 */
package com.braveno.shoping;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Consent, SDK start-up and lifecycle, and the ids the SDKs report. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * Builds an ACTION_VIEW link whose query carries channelCode and bindData, as a launch or a
     * new intent would deliver it.
     */
    private static Intent link(String channelCode, String bindData) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://example.com/w?channelCode=" + channelCode + "&bindData=" + bindData));
    }

    /**
     * Polls up to 50 times, 100 ms apart (about 5 s), while the value still equals unlike, then
     * returns whatever it holds; a timeout therefore shows up as the unchanged value in the
     * caller's assertion.
     */
    private static String waitFor(java.util.function.Supplier<String> value, String unlike) throws Exception {
        for (int i = 0; i < 50 && value.get().equals(unlike); i++) {
            Thread.sleep(100);
        }
        return value.get();
    }

    @Test
    public void consentGatesTheSdksUntilAgreedAndIsAskedOnce() {
        AppActivity first = Robolectric.buildActivity(AppActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(first).getLastRequestedPermission());

        dialog.findViewById(R.id.privacy_agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", first.getSharedPreferences("config", Context.MODE_PRIVATE).getString("UserAgreed", ""));
        assertEquals(AppActivity.REQUEST_PHONE_STATE, shadowOf(first).getLastRequestedPermission().requestCode);

        // The stored consent makes the second launch skip the dialog and ask for the permission at
        // once, so only one dialog was ever shown.
        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(AppActivity.REQUEST_PHONE_STATE, shadowOf(second).getLastRequestedPermission().requestCode);
    }

    @Test
    public void oaidIsEmptyUntilTheSupplierReportsIt() throws Exception {
        Thread.sleep(2100); // lets the OAID lookups of earlier launches finish
        // The OAID is static and carries over between tests, so it is reset before launch; the
        // expected value comes straight from MdidSdkHelper.
        OAIDSdk.szOAID = "";
        String[] reported = new String[1];
        MdidSdkHelper.InitSdk(RuntimeEnvironment.getApplication(), false, (support, supplier) -> reported[0] = supplier.getOAID());

        Launch.agreed(null);
        assertEquals("", OAIDSdk.getOAID());
        assertEquals(reported[0], waitFor(OAIDSdk::getOAID, ""));
    }

    @Test
    public void deviceSessionArrivesAfterInitAndDelay() throws Exception {
        // The session token is static too, so it is compared with whatever an earlier launch left
        // behind.
        String before = AppActivity.SecurityDeviceSession();
        Launch.agreed(null);
        assertEquals(before, AppActivity.SecurityDeviceSession());
        // Idling 300 ms of main-looper time releases the delayed start, after which the token is
        // polled for in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        String token = waitFor(AppActivity::SecurityDeviceSession, before);
        assertNotEquals(before, token);
        assertFalse(token.isEmpty());
    }

    @Test
    public void attributionFollowsTheLatestCallback() throws Exception {
        ActivityController<AppActivity> controller = Launch.agreed(link("c1", "b1"));
        assertEquals("c1", OpenInstallSDK.getChannelCode());
        assertEquals("b1", OpenInstallSDK.getBindData());

        // install data, asked for 1000 ms after init: no attributed install here
        assertEquals("", waitFor(OpenInstallSDK::getChannelCode, "c1"));
        assertEquals("", OpenInstallSDK.getBindData());

        controller.newIntent(link("c2", "b2"));
        assertEquals("c2", OpenInstallSDK.getChannelCode());
        assertEquals("b2", OpenInstallSDK.getBindData());

        // After the activity is destroyed, a link handed straight to the wrapper no longer changes
        // the channel code.
        controller.pause().stop().destroy();
        SDKWrapper.getInstance().onNewIntent(link("c3", "b3"));
        assertEquals("c2", OpenInstallSDK.getChannelCode());
    }
}
