// Stand-in for the Aliyun device-security SDK (net.security.device.api): there is no risk
// server here. init reports success (10000) on the calling thread; every session is a fresh
// random token.
package net.security.device.api;

import android.content.Context;

import java.util.UUID;

public class SecurityDevice {
    private static final SecurityDevice instance = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return instance;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        listener.onInitFinish(10000);
    }

    public SecuritySession getSession() {
        SecuritySession session = new SecuritySession();
        session.code = 10000;
        session.session = UUID.randomUUID().toString();
        return session;
    }
}
