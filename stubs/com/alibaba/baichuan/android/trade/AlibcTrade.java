// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): no Taobao app or trade
// server is here. A page opens as an ACTION_VIEW intent of its url; an empty url fails with
// code -1. No trade is ever reported paid.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> exParams, AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(-1, "url is empty");
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
