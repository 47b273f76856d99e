// Stand-in for the Alibaba login SDK (com.ali.auth): a signed-in user's session.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String openId;
    public String avatarUrl;
    public String topAccessToken;
    public String openSid;
    public String topAuthCode;
    public String topExpireTime;
}
