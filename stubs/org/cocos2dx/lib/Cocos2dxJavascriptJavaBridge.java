// Stand-in for the Cocos2d-x JS-Java bridge (org.cocos2dx.lib): there is no script engine, so a
// script handed to evalString is only logged, under the tag "evalString".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
