/*
 * Hosts a Cocos2d-x game view and connects it to native services. onCreate can hold startup behind
 * a privacy-consent dialog, and initSDK then starts the analytics, share, login, commerce, push
 * and device-fingerprint SDKs. The public static methods take plain strings and work through the
 * static appthis reference, so they need onCreate to have run in the task-root instance; the share
 * methods also need initSDK to have built mShareAction. Results go back to script as
 * Cocos2dxJavascriptJavaBridge.evalString calls posted onto the GL thread, while UI work is posted
 * onto the UI thread. Lifecycle callbacks are forwarded to SDKWrapper, and onStart and onRestart
 * refresh a cached copy of the clipboard text.
 */
package com.braveno.shoping;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.igexin.sdk.PushManager;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.braveno.shoping.Splash.SplashDialog2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xunmeng.duoduojinbao.g_2;

import e.i.a.c.d_2;
import e.i.a.c.e_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecuritySession;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity
{
    private static final String TAG = "MyLog";
    /**
     * Written by the background thread in InitSecurityDeviceSession on every attempt and read by
     * SecurityDeviceSession; it stays null until the first getSession call returns.
     */
    private static SecuritySession securitySession = null;
    private static Handler mHandler = null;
    private static String securityCode = "";
    private static String clipboardData = "";
    /**
     * Set only by onCreate in the task-root instance, and every static entry point dereferences
     * it, so calling one before that assignment throws NullPointerException.
     */
    public static AppActivity appthis;

    /**
     * Request code passed to requestPermissions in initImei and matched again in
     * onRequestPermissionsResult; the two must stay equal.
     */
    protected static final int REQUEST_PHONE_STATE = 2;
    /**
     * Filled by initImei when READ_PHONE_STATE is already granted, or by
     * onRequestPermissionsResult once the user grants it; it is null before either happens.
     */
    private static String m_strImei;

    public FrameLayout getFrame() {
        return mFrameLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Returning here also skips setting appthis and starting the SDKs, so a non-root instance
        // never becomes the target of the static methods.
        if (!isTaskRoot()) {
            //不是任务根时不做初始化
            return;
        }
        appthis=this;
        getGLSurfaceView().requestFocus();
        //软键盘弹出时不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Only the resource value "1" sends startup through checkUserAgree; any other value starts
        // the SDKs immediately, with no consent check.
        boolean isNeedCheckAgree = getString(R.string.bShowAgreeCheck).equals("1");
        if (isNeedCheckAgree) {
            // checkUserAgree returns true only when it has shown the consent dialog. onPause is
            // then called so SDKWrapper treats the activity as paused until the dialog's confirm
            // handler calls onResume.
            if (checkUserAgree()) {
                onPause();
            }
        } else {
            initSDK();
        }
    }

    //判断用户是否同意隐私策略
    private boolean checkUserAgree() {
        // load returns "" for a missing key, so a first launch counts as not agreed and shows the
        // dialog.
        String UserAgreed = load("UserAgreed");  //获取用户是否同意隐私条款
        if (!UserAgreed.equals("1")) {//提示用户同意隐私条款
            final SplashDialog2 dialog_waiting_for_init = new SplashDialog2(this, new SplashDialog2.onComfirmListener() {
                @Override
                public void OnListener() {
                    // The flag is saved before initSDK runs, so on the next launch load returns
                    // "1" and the else branch starts the SDKs without the dialog.
                    onResume();
                    save("UserAgreed", "1");
                    //用户同意后才初始化SDK
                    initSDK();
                }
            });
            dialog_waiting_for_init.show();
            return true;
        } else {
            initSDK();
        }
        return false;
    }

    /**
     * Runs once per launch, from onCreate, from checkUserAgree, or from the consent handler. It
     * builds mShareAction, which every share method reuses. Most SDK starts here are asynchronous
     * and only log their outcome, so a failure in one does not stop the later steps.
     */
    private void initSDK() {
        SDKWrapper.getInstance().init(this);
        initImei();
        // The next call is made only when getProcessName matches the application's process name,
        // so a secondary process such as one ending in ":push" skips it.
        if (inMainProcess(this)) {
            d_2.m().a( e_2.a(this));
        }

        //设备指纹SDK初始化
        //第一步：在应用启动时，执行用户设备指纹SDK的初始化。
        SecurityDevice.getInstance().init(this, "YOUR_ALIYUN_DEVICE_APP_KEY", new SecurityInitListener() {
            @Override
            public void onInitFinish(int code) {
                // The code treats 10000 as success. On any other code no session is ever fetched;
                // on success the first getSession attempt is deferred by 300 ms through a new
                // Handler.
                if (10000 != code) {
                    // 如果初始化失败，继续调用getSession获取的token是无效的
                    Log.e("AliyunDevice", "初始化失败，继续调用getSession获取的结果是无效的.");
                } else {
                    Log.i("AliyunDevice", "初始化成功.");
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InitSecurityDeviceSession();
                        }
                    }, 300);
                }
            }
        });

        //友盟初始化
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        //各平台的相关配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // FileProvider authority the share SDK uses to hand files to WeChat and QQ; it must name a
        // provider declared for this package.
        PlatformConfig.setWXFileProvider("com.braveno.shoping.LWFileProvider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.braveno.shoping.LWFileProvider");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //分享配置
        mShareAction = new ShareAction(this).withText("")
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setCallback(mShareListener);

        // Both commerce SDKs start asynchronously against the Application, and their callbacks
        // only log, so initSDK continues whether they succeed or not.
        AlibcTradeSDK.asyncInit(appthis.getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Log.d(TAG, "百川电商初始化失败 ");
            }
            @Override
            public void onSuccess() {
                Log.d(TAG, "百川电商初始化成功 ");
            }
        });

        KeplerApiManager.asyncInitSdk(appthis.getApplication(), "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET",
                new AsyncInitListener() {
                    //授权失败
                    @Override
                    public void onFailure()
                    {
                        Log.e(TAG, "京东Init AppActivity asyncInitSdk 授权失败，请检查 lib 工程资源引用；" +
                                "包名,签名证书是否和注册一致");
                    }
                    //授权成功
                    @Override
                    public void onSuccess()
                    {
                        Log.e(TAG, "京东Init Kepler asyncInitSdk onSuccess " );
                    }
                });

        // The boolean passed to the callback only chooses which log line is written; nothing else
        // depends on it.
        g_2.a(appthis,new g_2.a_2() {
            @Override
            public void a(boolean isSetSuc)
            {
                if(isSetSuc){
                    Log.e(TAG, "拼多多 InitSdk 授权成功 "+isSetSuc);
                }else{
                    Log.e(TAG, "拼多多 InitSdk 授权失败 "+isSetSuc);
                }
            }
        });

        //推送
        Log.d(TAG, "个推初始化 sdk..." );
        PushManager.getInstance().initialize(this);
        initImei();
    }

    /////友盟代码
    private static ShareAction mShareAction;
    // 定义友盟分享事件接口
    private static UMShareListener mShareListener = new UMShareListener() {
        // One listener serves every share call. Outcomes are reported to script by posting
        // evalString onto the GL thread. A cancel calls the same shareFailListener as an error, so
        // script cannot tell the two apart; onStart only logs.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "umshare onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(appthis, "分享成功", Toast.LENGTH_LONG).show();
            Log.d(TAG, "umshare onResult");
            appthis.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("nativeData.shareSucListener()");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(appthis,"失败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
            Log.d(TAG, "umshare onError");
            appthis.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("nativeData.shareFailListener()");
                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.d(TAG, "umshare onCancel");
            appthis.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("nativeData.shareFailListener()");
                }
            });
        }
    };

    /**
     * Receives the image as a Base64 string and decodes it with the DEFAULT flag into raw bytes.
     * It then opens the panel over the four platforms set in initSDK instead of sharing to one
     * fixed platform.
     */
    public static void openShareImg(final String data) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                byte[] decode = Base64.decode(data.getBytes(), Base64.DEFAULT);
                UMImage image = new UMImage(appthis, decode);
                mShareAction.setCallback(mShareListener).withMedia(image).open();
                Toast.makeText(appthis, "打开分享栏-图片", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens the platform panel for a web link; the user picks the target, and the outcome arrives
     * through mShareListener.
     */
    public static void openShare(final String url,final String titles,final String describe) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(titles);//标题
                web.setDescription(describe);//描述
                mShareAction.setCallback(mShareListener).withMedia(web).open();
            }
        });
    }

    /**
     * setPlatform followed by share() sends straight to WeChat chat without showing the panel.
     * Because mShareAction is one shared object, each call overwrites its media before sharing.
     */
    public static void toShareWX(final String url,final String titles,final String describe) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(titles);//标题
                web.setDescription(describe);//描述
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
                Toast.makeText(appthis, "分享到微信", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * A Moments share sets only the title on the link; no description is passed.
     */
    public static void toShareWXCricle(final String url,final String titles) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(titles);//标题

                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                Toast.makeText(appthis, "分享到微信朋友圈", Toast.LENGTH_LONG).show();

            }
        });
    }

    public static void toShareQQ(final String url,final String titles,final String describe) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(titles);//标题
                web.setDescription(describe);//描述
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ).share();
                Toast.makeText(appthis, "分享到QQ", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void toShareQQZone(final String url,final String titles,final String describe) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                UMWeb web = new UMWeb(url);
                web.setTitle(titles);//标题
                // Only the QQ Zone link share attaches a thumbnail, built from the logo2 drawable.
                web.setThumb(new UMImage(appthis, R.drawable.logo2));
                web.setDescription(describe);//描述
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.QZONE).share();
                Toast.makeText(appthis, "分享到QQ空间", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shares an image file already on disk. A path that does not exist only logs and returns, and
     * no listener callback fires, so script gets neither success nor failure.
     */
    public static void openShareImgQQ(final String path) {
        Log.d("分享",path);
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, path);
                File file = new File(path);
                if (!file.exists()) {
                    Log.d(TAG, "file not exists");
                    return;
                }
                UMImage image = new UMImage(appthis, file);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩形式
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ).share();
            }
        });
    }

    /**
     * Same flow as the QQ image share, but aimed at QZONE; a missing file is again dropped
     * silently.
     */
    public static void openShareImgQZONE(final String path) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, path);
                File file = new File(path);
                if (!file.exists()) {
                    Log.d(TAG, "file not exists");
                    return;
                }
                UMImage image = new UMImage(appthis, file);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩形式
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE).share();
            }
        });
    }

    public static void openShareImgWX(final String path) {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, path);
                File file = new File(path);
                if (!file.exists()) {
                    Log.d(TAG, "file not exists");
                    return;
                }
                UMImage image = new UMImage(appthis, file);
                // The thumbnail is built from the same file as the main image, so the full-size
                // file is used for both.
                UMImage thumb = new UMImage(appthis, file); // (缩略图)
                image.setThumb(thumb);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩形式
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
            }
        });
    }

    /**
     * 微信朋友圈
     */
    public static void openShareImgPYX(final String path) {
        // Same missing-file rule as the other image shares; the image goes to WECHAT_CIRCLE.
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                Log.d(TAG, path);
                File file = new File(path);
                if (!file.exists()) {
                    Log.d(TAG, "file not exists");
                    return;
                }
                UMImage image = new UMImage(appthis, file);
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩形式
                mShareAction
                        .setCallback(mShareListener)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            }
        });
    }

//登录
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to UMShareAPI, which needs it to finish the share and login
        // flows started in this class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Requests WeChat user info through UMShareAPI on the UI thread. On completion the whole
     * returned map is turned into a JSON object and passed to nativeData.onLoginWX. Errors and
     * cancels only show a toast and send nothing to script.
     */
    public static void loginWX() {
        appthis.runOnUiThread(new Runnable() {
            public void run() {
                UMShareAPI.get(appthis).getPlatformInfo(appthis, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        //授权开始的回调
                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        StringBuilder builder = new StringBuilder();
                        for (String key : data.keySet()) {
                            builder.append(key).append(" : ").append(data.get(key)).append("\n");
                        }
                        //将授权信息以JSON传给JS
                        final JSONObject json = new JSONObject(data);
                        appthis.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // String.format inserts json.toString(), so a map with openid=a
                                // and name=b becomes
                                // nativeData.onLoginWX({"openid":"a","name":"b"}); and the
                                // argument reaches script as an object literal. JSONObject escapes
                                // quotes inside the values, which keeps the generated script well
                                // formed.
                                Cocos2dxJavascriptJavaBridge.evalString(String.format("nativeData.onLoginWX(%s);", json));
                            }
                        });
                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(appthis, "错误" + t.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(appthis, "用户已取消", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    //获取IMEI
    private void initImei() {
        // When the permission is missing, the request only starts here. The IMEI is then filled
        // asynchronously by onRequestPermissionsResult if the user grants it.
        if (ContextCompat.checkSelfPermission(appthis, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            //已有权限
            TelephonyManager telephonyManager = (TelephonyManager) appthis.getSystemService(Context.TELEPHONY_SERVICE);
            m_strImei = telephonyManager.getDeviceId();

            Log.d(TAG,"m_strImei "+m_strImei);
        } else {
            //申请权限
            Log.d(TAG,"m_strImei requestPermissions");
            ActivityCompat.requestPermissions(appthis, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        }

    }

    /**
     * Acts only on a REQUEST_PHONE_STATE result with exactly one grant entry, matching the single
     * permission asked for in initImei. A cancelled request yields an empty array and is ignored.
     * The permission is checked again before getDeviceId because that call requires it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == REQUEST_PHONE_STATE && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
            if (ContextCompat.checkSelfPermission(appthis, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                m_strImei = telephonyManager.getDeviceId();
            }

        }
    }

    /**
     * The value comes from SysTools; the IMEI cached in m_strImei is not used here.
     */
    public static String getDerviceID() {
        Log.d(TAG, "getDerviceID");
        return SysTools.getDeviceId();
    }

    public static String getMAC() {
        Log.d(TAG, "getMAC");
        return SysTools.getMAC();
    }

    /**
     * PackageInfo.firstInstallTime is milliseconds since the epoch, returned as a decimal string.
     * If the lookup throws, the string is "0".
     */
    public static String getPackageFirstInstallTime() {
        String packname = appthis.getPackageName();
        long dtFirstInstallTime = 0L;
        try {
            PackageManager packageManager = appthis.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packname, 0);
            dtFirstInstallTime = info.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getPackageFirstInstallTime "+dtFirstInstallTime);
        return Long.toString(dtFirstInstallTime);
    }
    /**
     * Same as getPackageFirstInstallTime but for lastUpdateTime, with "0" on failure.
     */
    public static String getPackageLastUpdateTime() {
        String packname = appthis.getPackageName();
        long dtLastUpdateTime = 0L;
        try {
            PackageManager packageManager = appthis.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packname, 0);
            dtLastUpdateTime = info.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getPackageLastUpdateTime "+dtLastUpdateTime);
        return Long.toString(dtLastUpdateTime);
    }

    /**
     * Each attempt runs getSession on a new thread. A null result or a code other than 10000 logs
     * and calls this method again, which starts another thread at once. Attempts therefore repeat
     * with no delay and no count limit until one returns 10000.
     */
    public static void InitSecurityDeviceSession() {
        new Thread() {
            @Override
            public void run() {
                //第二步：在用户设备指纹SDK初始化完毕后，获取当前设备的会话标识，失败时重试。
                securitySession = SecurityDevice.getInstance().getSession();
                if (null != securitySession) {
                    if (10000 == securitySession.code) {
                        //第三步：成功获取标记当前设备唯一的会话标识，请关注securitySession.session的取值。
                        Log.d(TAG, "session: " + securitySession.session);
                    }
                    else {
                        Log.e(TAG, "getSession error, code: " + securitySession.code);
                        InitSecurityDeviceSession();
                    }
                }
                else {
                    Log.e(TAG, "getSession is null.");
                    InitSecurityDeviceSession();
                }
            }
        }.start();
    }

    /**
     * Returns "" until an attempt has stored a session with non-empty text. Callers can poll it
     * and treat "" as not ready.
     */
    public static String SecurityDeviceSession() {
        if (null != securitySession) {
            if(securitySession.session != null && !securitySession.session.isEmpty()) {
                return securitySession.session;
            }
        }
        return "";
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        //RGB565颜色，16位深度，8位模板
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // Registers the view with SDKWrapper before it is returned to Cocos2dxActivity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);
        return glSurfaceView;
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
        Log.d(TAG, "~~~~onRestart~~~" );
        // The clipboard is read again whenever the activity returns from the background. A restart
        // is followed by onStart, so it is read twice; both runs store the same text.
        setClipboardData();
    }

    /**
     * Also called directly by the consent handler, so SDKWrapper sees a resume that follows the
     * onPause issued in onCreate.
     */
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onStart()
    {
        SDKWrapper.getInstance().onStart();
        super.onStart();
        Log.d(TAG, "~~~~onStart~~~" );
        // Refreshing here makes text copied in another app available through getClipboardData
        // shortly after the activity becomes visible.
        setClipboardData();
    }

    /**
     * Called directly from onCreate while the consent dialog is showing, in addition to normal
     * lifecycle calls.
     */
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    protected void save(String key, String value) {
        // save and load share the "config" preferences file. apply updates the in-memory value at
        // once and writes to disk later, so load sees the new value immediately.
        SharedPreferences.Editor editor = getSharedPreferences("config", MODE_MULTI_PROCESS).edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected String load(String key) {
        SharedPreferences pref = getSharedPreferences("config",MODE_MULTI_PROCESS);
        return pref.getString(key, "");
    }

    /**
     * Only the posting is inside the try; an exception thrown by evalString happens later on the
     * GL thread and is not caught here.
     */
    public  void send2Js(final String str) {
        try {
            appthis.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(str);
                }
            });
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * The clip is labelled "text" and replaces whatever the clipboard held. The toast confirms on
     * the UI thread.
     */
    public static void toCopy(final String tocopy) {
        Log.d(TAG, "copy" + tocopy);
        //复制到剪切板
        appthis.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) appthis.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", tocopy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(appthis, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads APK_CHANNEL from the application's manifest meta-data. A missing package or a missing
     * key both give "1".
     */
    public static String getChannel(){
        String value = null;
        try {
            ApplicationInfo appInfo = appthis.getPackageManager().getApplicationInfo(appthis.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString("APK_CHANNEL");
            Log.d(TAG, "getChannel " + value);
        } catch (PackageManager.NameNotFoundException e){

            return "1";
        }
        if(value == null){
            return "1";
        }
        else{
            return value;
        }

    }

    /**
     * Same lookup as getChannel for the OPEN_UPDATE key, with "1" as the fallback.
     */
    public static String getOpenUpdate(){
        String value = null;
        try {
            ApplicationInfo appInfo = appthis.getPackageManager().getApplicationInfo(appthis.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString("OPEN_UPDATE");
            Log.d(TAG, "getOpenUpdate " + value);
        } catch (PackageManager.NameNotFoundException e){
            return "1";
        }
        if(value == null){
            return "1";
        }
        else{
            return value;
        }
    }

    /**
     * The version comes from the app_version string resource, not from PackageInfo, so it changes
     * only when that resource does.
     */
    public static String getVer() {
        return appthis.getString(R.string.app_version);
    }


    /**
     * 获取当前进程名
     */
    private static String getProcessName() {
        BufferedReader reader = null;
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            reader = new BufferedReader(new FileReader(file));
            // /proc/<pid>/cmdline holds the process name followed by NUL bytes and has no newline,
            // so readLine returns the whole file. trim() strips the trailing NULs because they are
            // below U+0020; "com.braveno.shoping:push\0" becomes "com.braveno.shoping:push". Any
            // IOException falls through to return null.
            return reader.readLine().trim();
        } catch (IOException e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 是否是主进程
     *
     * @param context 当前上下文，使用Application即可
     */
    public static boolean inMainProcess(Context context) {
        // For a process named "com.braveno.shoping:push" the names differ and the result is false.
        // A null from getProcessName also gives false, because TextUtils.equals treats null as
        // equal only to null.
        return TextUtils.equals(context.getApplicationInfo().processName, getProcessName());
    }

    public static String getClipboardData() {
        return clipboardData;
    }

    /**
     * The read is posted to the decor view, so it runs on the UI thread after the current
     * callback. Until it runs, getClipboardData still returns the previous value. Only the first
     * item counts, and an empty clip, a missing clip or a clip without text stores "".
     */
    public void setClipboardData() {
        appthis.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboardManager = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String content = "";
                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    if(clipboardManager.getPrimaryClip().getItemCount()>0){
                        ClipData.Item primaryClip = clipboardManager.getPrimaryClip().getItemAt(0);
                        // getText is null for clips that carry only a URI or an intent;
                        // String.valueOf turns the CharSequence into a String.
                        content = String.valueOf(primaryClip.getText() == null ? "" : primaryClip.getText());
                        if (!TextUtils.isEmpty(content)){
                            clipboardData = content;
                            return;
                        }
                    }

                }
                clipboardData = "";

            }
        });
    }

    /**
     * Posted on the same decor-view queue as setClipboardData, so a clear issued after a pending
     * refresh runs after it and is not overwritten by it.
     */
    public static void clearClipboardData() {
        appthis.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                clipboardData = "";
            }
        });
    }

    /**
     * time is the vibration length in milliseconds. The call runs on the GL thread, not the UI
     * thread.
     */
    public static void phoneVibrate(final int time){
        Log.d(TAG, "phoneVibrate" + time);

        appthis.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Vibrator vib = (Vibrator) appthis.getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(time);
            }
        });
    }
}
