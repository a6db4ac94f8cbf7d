/*
 * Builds one "ButtonClick" analytics event per instance. Callers create it with track(activity),
 * add properties through elementContent or put, then call track(). track() adds the host screen's
 * title and page name from its ScreenAutoTracker properties and sends the event through
 * SensorsDataAPI.
 */
package com.valneno.smileback.module.auth.helper;

import android.app.Activity;
import android.util.ArrayMap;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

public class AuthTrackHelper {

    public static final String PAGE_NAME = "page_name";

    public static AuthTrackHelper track(Activity activity) {
        return new AuthTrackHelper(activity);
    }

    /**
     * Holds the event's own properties; putting the same key twice keeps the last value.
     */
    private Map<String, String> mMap = new ArrayMap<>(3);

    private Activity mActivity;

    private AuthTrackHelper(Activity activity) {
        mActivity = activity;

    }

    public AuthTrackHelper elementContent(String content) {
        mMap.put("$element_content", content);
        return this;
    }

    /**
     * 添加埋点属性
     */
    public AuthTrackHelper put(String k, String v) {
        mMap.put(k, v);
        return this;
    }

    public void track() {
        try {
            // Hosts that do not implement ScreenAutoTracker send no event at all.
            if (mActivity instanceof ScreenAutoTracker) {
                JSONObject properties = new JSONObject(mMap);
                ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) mActivity;
                JSONObject trackProperties = screenAutoTracker.getTrackProperties();
                if (trackProperties != null) {
                    if (trackProperties.has("$title")) {
                        // Only keys present on the screen are copied, and they override any same
                        // key added through put.
                        properties.put("$title", trackProperties.optString("$title"));
                    }
                    if (trackProperties.has(PAGE_NAME)) {
                        properties.put(PAGE_NAME, trackProperties.optString(PAGE_NAME));
                    }
                }
                SensorsDataAPI.sharedInstance().track("ButtonClick", properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
