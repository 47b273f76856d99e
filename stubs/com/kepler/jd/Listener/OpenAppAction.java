// Stand-in for the JD Kepler SDK (com.kepler.jd): the status of opening a page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int code, String msg);
}
