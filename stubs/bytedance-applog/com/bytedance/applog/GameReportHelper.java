// Stand-in for Bytedance AppLog GameReportHelper (not served): register/login conversions, only logged.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d(AppLog.TAG, "register method=" + method + " success=" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        Log.d(AppLog.TAG, "login method=" + method + " success=" + isSuccess);
    }
}
