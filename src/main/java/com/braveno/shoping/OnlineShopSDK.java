/*
 * Static bridge methods for opening shopping pages and running an Alibc login. init must run
 * first: it stores the AppActivity in app and creates mHandler on the calling thread, and every
 * other method depends on those fields. alibcLogin shows the AlibcLogin screen, packs the session
 * into JSON and passes it to the script side on the GL thread. getTBAuthorize and openAliPageByUrl
 * both call AlibcTrade.openByUrl on the UI thread, but with different show settings. openJDUrl
 * goes through KeplerApiManager and reports its status through mHandler, openPDDUrl hands the URL
 * to g_2.a, and openWPHUrl starts an Intent carrying the URL as its data.
 */
package com.braveno.shoping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.braveno.shoping.service.SDKClass;
import com.xunmeng.duoduojinbao.g_2;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class OnlineShopSDK extends SDKClass {
    private static AppActivity app;
    private static Handler mHandler;
    /**
     * One shared parameter object is reused for every openJDUrl call.
     */
    private static KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    public static void alibcLogin() {

        AlibcLogin alibcLogin = AlibcLogin.getInstance();

        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                //登录成功信息回调

                Session session = AlibcLogin.getInstance().getSession();

                Log.i("AppActivity", "获取淘宝用户信息: " + session + "**" + loginResult + "**" + openId + "**" + userNick);

                // These keys become the property names the script callback reads from the JSON
                // object.
                Map<String, Object> params = new HashMap<String, Object>();

                params.put("nick", userNick);
                params.put("avatarUrl", session.avatarUrl);
                params.put("openId", openId);
                params.put("topAccessToken", session.topAccessToken);
                params.put("openSid", session.openSid);
                params.put("topAuthCode", session.topAuthCode);
                params.put("topExpireTime", session.topExpireTime);

                JSONObject jsonObject = new JSONObject(params);

                // Stored in a final local so the Runnable below can capture it.
                final String json = jsonObject.toString();
                // Cocos2dxJavascriptJavaBridge.evalString has to run on the GL thread where the JS
                // engine lives, not on this callback thread.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // The JSON is inserted as a literal argument, so a call looks like
                        // nativeData.onAlibcLoginSuc({"nick":"a",...});.
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("nativeData.onAlibcLoginSuc(%s);", json));
                    }
                });

            }

            @Override
            public void onFailure(int code, String msg) {
                //登录失败的回调
            }
        });
    }

    public static void getTBAuthorize(final String url) {
        // openByUrl opens pages and views, so it is posted to the UI thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置页面打开方式
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                // Native open type here, whereas openAliPageByUrl uses Auto with a fallback to H5.
                alibcShowParams.setOpenType(OpenType.Native);
                alibcShowParams.setBackUrl("");

                //淘客信息
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");

                Map<String, String> exParams = new HashMap<String, String>();


                // The WebViewClient overrides only log the page start and finish, then defer to
                // the default behaviour.
                AlibcTrade.openByUrl(app, "", url, null, new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.d("AppActivity", "打开淘宝授权onPageFinished ");
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        Log.d("AppActivity", "打开淘宝授权onPageStarted ");
                        super.onPageStarted(view, url, favicon);
                    }
                }, new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        AlibcLogger.e("AppActivity", "code=" + code + ", msg=" + msg);

                        // Every failure shows "request fail", and code -1 additionally shows the
                        // SDK message.
                        Toast.makeText(app, "request fail", Toast.LENGTH_SHORT).show();

                        if (code == -1) {
                            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        AlibcLogger.i("AppActivity", "request success" + tradeResult);

                        Toast.makeText(app, "request success", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }

    public static void openAliPageByUrl(String url) {
        Log.e("MyLog", "打开淘宝链接" + url);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置页面打开方式，这里是用的默认的方式，就是手淘存在则打开手淘，不存在则打开h5。
                AlibcShowParams alibcShowParams = new AlibcShowParams();
                // Auto lets the SDK pick the app or a web page; together with the fail mode below,
                // a failed app open falls back to H5.
                alibcShowParams.setOpenType(OpenType.Auto);
                alibcShowParams.setClientType("taobao");
                alibcShowParams.setBackUrl("");
                // 手淘打不开时跳转到H5页面
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

                //淘客信息
                AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                alibcTaokeParams.setPid("YOUR_TAOKE_PID");

                Map<String, String> exParams = new HashMap<String, String>();

                Log.d("AppActivity", "跳转到淘宝: " + url);

                AlibcTrade.openByUrl(app, "", url, null
                        , new WebViewClient(),
                        new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                            @Override
                            public void onFailure(int code, String msg) {
                                AlibcLogger.e("AppActivity", "code=" + code + ", msg=" + msg);

                                // Only code -1 shows the message to the user; any other failure is
                                // just logged.
                                if (code == -1) {
                                    Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onTradeSuccess(AlibcTradeResult result) {
                                AlibcLogger.i("AppActivity", "request success");
                            }
                        });
            }
        });
    }

    public static void openJDUrl(String url) {
        Log.e("MyLog", "打开京东链接" + url);
        OpenAppAction myOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int code, String msg) {
                // The status callback posts to mHandler, so Toasts run on the thread whose Looper
                // created it in init.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // This check only chooses between two log lines; the chain below is what
                        // maps each code to a result.
                        if (code == 1) {

                            Log.d("MyLog", "copy OpenAppAction.OpenAppAction_start1");
                        } else {

                            Log.d("MyLog", "copy OpenAppAction.OpenAppAction_start2");
                        }
                        // Codes 3 and 0 are only logged, 4, 2 and -1100 show a long Toast, and any
                        // other code is silently ignored.
                        if (code == 3) {

                            Log.d("MyLog", "未安装京东 ");

                        } else if (code == 4) {

                            Toast.makeText(app, "JD 不在白名单", Toast.LENGTH_LONG).show();

                        } else if (code == 2) {

                            Toast.makeText(app, "JD 协议错误", Toast.LENGTH_LONG).show();
                        } else if (code == -1100) {

                            Toast.makeText(app, "JD 网络异常", Toast.LENGTH_LONG).show();
                        } else if (code == 0) {

                            Log.d("MyLog", "copy 呼京东成功");
                        }
                    }
                });
            }
        };

        Log.d("MyLog", "openJDUrl 呼京东主站 url:" + url);
        // The result arrives asynchronously through myOpenAppAction.onStatus.
        KeplerApiManager.getWebViewService().openAppWebViewPage(app, url, mKeplerAttachParameter, myOpenAppAction);
    }

    public static void openPDDUrl(String url) {
        Log.e("MyLog", "打开拼多多链接" + url);
        g_2.a(url);
    }

    public static void openWPHUrl(String url) {
        Log.e("MyLog", "打开唯品会链接" + url);
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));//Url 就是你要打开的网址
        intent.putExtra("", "");
        // NEW_TASK makes the target open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent); //启动浏览器
    }

    @Override
    public void init(Context ctx) {
        // ctx must be an AppActivity; any other Context throws ClassCastException here.
        app = (AppActivity) ctx;
        // new Handler() binds to the calling thread's Looper and throws if that thread has none,
        // so init must run on a Looper thread such as the main thread.
        mHandler = new Handler();
    }
}
