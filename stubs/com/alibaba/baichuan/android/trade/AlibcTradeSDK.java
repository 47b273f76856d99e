// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): init always succeeds.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }
}
