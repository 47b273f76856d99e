/*
 * Robolectric tests for OnlineShopSDK's static entry points. alibcLogin sends the session to the
 * script only when one exists. The page openers start an activity for their url, while an empty
 * url or a non-web scheme produces toasts instead. Starts left over from launch are cleared first,
 * so opened() sees only what each test causes.
 */
package com.braveno.shoping;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Taobao login and the shop pages. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private AppActivity activity;

    @Before
    public void launch() {
        activity = Launch.agreed(null).get();
        shadowOf(activity).clearNextStartedActivities();
        ShadowLog.clear();
    }

    /**
     * Returns the next started activity's intent, or null when none has been started since the
     * last call.
     */
    private Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void taobaoLoginSendsTheSessionOnlyWhenSignedIn() throws Exception {
        // With no session set, login passes nothing to the bridge.
        AlibcLogin.getInstance().setSession(null);
        OnlineShopSDK.alibcLogin();
        assertNull(Launch.lastScript());

        Session session = new Session();
        session.nick = "nick";
        session.openId = "open-1";
        session.avatarUrl = "https://example.com/a.png";
        session.topAccessToken = "token";
        session.openSid = "sid";
        session.topAuthCode = "code";
        session.topExpireTime = "3600";
        AlibcLogin.getInstance().setSession(session);
        OnlineShopSDK.alibcLogin();
        // The session is cleared again so that later tests start signed out.
        AlibcLogin.getInstance().setSession(null);

        String script = Launch.lastScript();
        assertTrue(script.startsWith("nativeData.onAlibcLoginSuc("));
        // Each session field is expected under a JSON key of the same name.
        JSONObject json = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
        assertEquals("nick", json.getString("nick"));
        assertEquals("open-1", json.getString("openId"));
        assertEquals("https://example.com/a.png", json.getString("avatarUrl"));
        assertEquals("token", json.getString("topAccessToken"));
        assertEquals("sid", json.getString("openSid"));
        assertEquals("code", json.getString("topAuthCode"));
        assertEquals("3600", json.getString("topExpireTime"));
    }

    @Test
    public void taobaoPagesOpenTheirUrlAndAnEmptyOneFails() {
        OnlineShopSDK.openAliPageByUrl("https://s.click.taobao.com/x");
        assertEquals("https://s.click.taobao.com/x", opened().getDataString());
        OnlineShopSDK.getTBAuthorize("https://oauth.taobao.com/y");
        assertEquals("https://oauth.taobao.com/y", opened().getDataString());

        // An empty url opens nothing and shows two toasts: the generic failure and the message
        // from the trade callback.
        OnlineShopSDK.getTBAuthorize("");
        assertNull(opened());
        assertTrue(ShadowToast.showedToast("request fail"));
        assertTrue(ShadowToast.showedToast("url is empty"));
    }

    @Test
    public void jdOpensWebAddressesAndRejectsOtherUrls() {
        // The toast count is taken first so the test can prove that a web url shows no toast at
        // all.
        int toasts = ShadowToast.shownToastCount();
        OnlineShopSDK.openJDUrl("https://item.jd.com/1.html");
        shadowOf(getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, opened().getAction());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // For a non-web scheme the error toast appears only after the main looper idles, so it is
        // reported from posted work.
        OnlineShopSDK.openJDUrl("openapp.jdmobile://virtual");
        assertFalse(ShadowToast.showedToast("JD 协议错误"));
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("JD 协议错误"));
        assertNull(opened());
    }

    @Test
    public void pddAndVipOpenInANewTask() {
        OnlineShopSDK.openPDDUrl("https://mobile.yangkeduo.com/g");
        Intent pdd = opened();
        assertEquals("https://mobile.yangkeduo.com/g", pdd.getDataString());
        // Both openers are expected to set FLAG_ACTIVITY_NEW_TASK; the bit test checks it whatever
        // other flags are set.
        assertTrue((pdd.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        OnlineShopSDK.openWPHUrl("https://m.vip.com/v");
        Intent vip = opened();
        assertEquals("https://m.vip.com/v", vip.getDataString());
        assertTrue((vip.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
