// Stand-in for the JD Kepler SDK (com.kepler.jd): its key authorization is a licence server and
// always refuses. There is no JD app here: a web address opens as an ACTION_VIEW intent with
// status 3; any other url is status 2.
package com.kepler.jd.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final KeplerApiManager instance = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String appSecret,
                                    AsyncInitListener listener) {
        listener.onFailure();
    }

    public static KeplerApiManager getWebViewService() {
        return instance;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                   OpenAppAction action) {
        if (!URLUtil.isNetworkUrl(url)) {
            action.onStatus(2, "bad url");
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        action.onStatus(3, "JD app not installed");
    }
}
