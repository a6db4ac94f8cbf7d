// Stand-in for Baidu OCPC BaiduAction (not served): ad-tracking service, actions are only written to the log.
package com.baidu.mobads.action;

import android.util.Log;

import org.json.JSONObject;

public class BaiduAction {
    private static final String TAG = "BaiduAction";

    public static void init(android.content.Context context, long appId, String appSecretKey) {
        Log.d(TAG, "init " + appId);
    }

    public static void logAction(String actionType) {
        Log.d(TAG, actionType);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.d(TAG, actionType + " " + actionParam);
    }
}
