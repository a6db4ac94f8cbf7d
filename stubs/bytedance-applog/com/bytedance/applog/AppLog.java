// Stand-in for Bytedance AppLog (not served): ad/analytics service, events are only written to the log.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {
    static final String TAG = "AppLog";

    public static void init(android.content.Context context, InitConfig config) {
        Log.d(TAG, "init " + config.getAid() + " " + config.getChannel());
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, event + " " + params);
    }
}
