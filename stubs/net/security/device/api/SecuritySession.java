// Stand-in for the Aliyun device-security SDK (net.security.device.api): a session, 10000 in
// code when it holds a valid token.
package net.security.device.api;

public class SecuritySession {
    public int code;
    public String session;
}
