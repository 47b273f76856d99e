// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): how a page is shown.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

/**
 * The stub's openByUrl ignores these settings; the Baichuan SDK uses them to choose how a page
 * opens.
 */
public class AlibcShowParams {
    public OpenType openType;
    public String backUrl;
    public String clientType;
    public AlibcFailModeType nativeOpenFailedMode;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
        this.nativeOpenFailedMode = mode;
    }
}
