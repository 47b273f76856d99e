// Stand-in for the OpenInstall SDK (com.fm.openinstall): the install data callback.
package com.fm.openinstall.c;

public interface a_2 {
    void a(com.fm.openinstall.d.a_2 appData);
}
