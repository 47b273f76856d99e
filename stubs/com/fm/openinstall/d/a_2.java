// Stand-in for the OpenInstall SDK (com.fm.openinstall): the attribution data, g() the channel
// code and h() the bind data.
package com.fm.openinstall.d;

public class a_2 {
    private final String channelCode;
    private final String bindData;

    public a_2(String channelCode, String bindData) {
        this.channelCode = channelCode;
        this.bindData = bindData;
    }

    public String g() {
        return channelCode;
    }

    public String h() {
        return bindData;
    }

    @Override
    public String toString() {
        return "channelCode=" + channelCode + ", bindData=" + bindData;
    }
}
