// Stand-in for the OpenInstall SDK (com.fm.openinstall): the wake-up callback.
package com.fm.openinstall.c;

public interface c_2 {
    void a(com.fm.openinstall.d.a_2 appData);
}
