// Stand-in for Tencent GDT (ad conversion) GDTAction (not served): ad-tracking service, actions are only
// written to the log.
package com.qq.gdt.action;

import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    private static final String TAG = "GDTAction";

    public static void init(android.content.Context context, String userActionSetId, String appSecretKey) {
        Log.d(TAG, "init " + userActionSetId);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.d(TAG, actionType + " " + actionParam);
    }
}
