package com.valneno.smileback.utils;

import android.util.Log;

/**
 * Error-level log lines of the oldest screens, under one tag.
 */
public class JDXLLogUtils {
    private static final String TAG = "JDXL";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
