// Stand-in for Cocos2d-x (org.cocos2dx.lib, an engine: not rebuilt): there is no script engine;
// scripts sent to the game are logged and not run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String value) {
        Log.i(TAG, "no game engine, script not run: " + value);
    }
}
