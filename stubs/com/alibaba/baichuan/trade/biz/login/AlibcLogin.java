// Stand-in for the Alibaba Baichuan login (com.alibaba.baichuan): a sign-in service, not
// rebuilt. Login fails unless a session has been signed in by setSession, which only a test
// calls.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin instance = new AlibcLogin();
    private Session session;

    public static AlibcLogin getInstance() {
        return instance;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (session == null) {
            callback.onFailure(-1, "not signed in");
        } else {
            callback.onSuccess(0, session.openId, session.nick);
        }
    }
}
