/*
 * Robolectric tests for AppActivity's static share and loginWX entry points. Each call starts an
 * activity for result, and answer feeds a result code back. The test then checks the extras that
 * were sent, the listener script passed to the JavaScript bridge and the toast shown. Image
 * sharing is checked for a file path, a missing file and Base64 bytes.
 */
package com.braveno.shoping;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a link or an image, and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private AppActivity activity;

    /**
     * Each test gets a freshly launched activity with consent and permission in place, and an
     * empty log so Launch.lastScript sees only its own scripts.
     */
    @Before
    public void launch() {
        activity = Launch.agreed(null).get();
        ShadowLog.clear();
    }

    /**
     * Takes the next activity started for result, delivers the given result code and data to it,
     * and returns what was sent.
     */
    private IntentForResult answer(int resultCode, Intent data) {
        IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(sent.intent, resultCode, data);
        return sent;
    }

    @Test
    public void webShareCarriesTheLinkAndReportsTheResult() {
        AppActivity.toShareWX("https://example.com/p", "title", "text");
        // RESULT_OK leads to the success listener script and toast; in the next two calls,
        // RESULT_CANCELED and RESULT_FIRST_USER both lead to the failure listener.
        Intent sent = answer(Activity.RESULT_OK, null).intent;
        assertEquals("WEIXIN", sent.getStringExtra("platform"));
        assertEquals("https://example.com/p", sent.getStringExtra("url"));
        assertEquals("title", sent.getStringExtra("title"));
        assertEquals("text", sent.getStringExtra("description"));
        assertEquals("nativeData.shareSucListener()", Launch.lastScript());
        assertTrue(ShadowToast.showedToast("分享成功"));

        ShadowLog.clear();
        AppActivity.toShareQQZone("https://example.com/q", "title", "text");
        sent = answer(Activity.RESULT_CANCELED, null).intent;
        assertEquals(R.drawable.logo2, sent.getIntExtra("thumb", 0));
        assertEquals("nativeData.shareFailListener()", Launch.lastScript());

        ShadowLog.clear();
        AppActivity.openShare("https://example.com/r", "title", "text");
        sent = answer(Activity.RESULT_FIRST_USER, null).intent;
        // openShare offers a list of four platforms instead of naming one.
        assertEquals(4, sent.getStringArrayListExtra("platforms").size());
        assertEquals("nativeData.shareFailListener()", Launch.lastScript());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }

    @Test
    public void imageShareSendsTheFileOrBytesAndSkipsAMissingFile() throws Exception {
        File file = File.createTempFile("share", ".png");
        AppActivity.openShareImgQQ(file.getPath());
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("QQ", sent.getStringExtra("platform"));
        assertEquals(file.getPath(), sent.getStringExtra("file"));

        // A path with no file behind it starts no activity at all.
        AppActivity.openShareImgWX(file.getPath() + ".missing");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        byte[] bytes = {1, 2, 3, 4, 5};
        // The Base64 string is expected to arrive decoded, as the same five bytes in the image
        // extra.
        AppActivity.openShareImg(Base64.encodeToString(bytes, Base64.DEFAULT));
        assertArrayEquals(bytes, shadowOf(activity).getNextStartedActivityForResult().intent.getByteArrayExtra("image"));
        Files.delete(file.toPath());
    }

    @Test
    public void weChatLoginHandsTheUserToTheScript() throws Exception {
        AppActivity.loginWX();
        answer(Activity.RESULT_OK, new Intent().putExtra("openid", "o-1").putExtra("name", "Li"));
        String script = Launch.lastScript();
        assertTrue(script.startsWith("nativeData.onLoginWX("));
        // The argument between the first '(' and the last ')' of the script is the JSON built from
        // the result extras.
        JSONObject user = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
        assertEquals("o-1", user.getString("openid"));
        assertEquals("Li", user.getString("name"));

        ShadowLog.clear();
        AppActivity.loginWX();
        // A cancelled login shows a toast and sends no script.
        answer(Activity.RESULT_CANCELED, null);
        assertTrue(ShadowToast.showedToast("用户已取消"));
        assertNull(Launch.lastScript());
    }
}
