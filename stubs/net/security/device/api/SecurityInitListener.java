// Stand-in for the Aliyun device-security SDK (net.security.device.api): the init callback.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
