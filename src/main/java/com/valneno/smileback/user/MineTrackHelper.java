/*
 * Builds and sends a "ButtonClick" analytics event. track(screen) makes a helper bound to a
 * screen, and put adds non-empty key-value pairs. track(content) then sends them with the clicked
 * element's content plus the screen's $title and page_name when present.
 */
package com.valneno.smileback.user;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

public class MineTrackHelper {

    public static final String PAGE_NAME = "page_name";

    private Map<String, String> mMap = new ArrayMap<>();
    private ScreenAutoTracker mScreenAutoTracker;

    public static MineTrackHelper track(ScreenAutoTracker screenAutoTracker) {
        return new MineTrackHelper(screenAutoTracker);
    }

    private MineTrackHelper(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
    }

    public MineTrackHelper put(String key, String value) {
        // Pairs with a null or empty key or value are dropped without notice; a repeated key
        // replaces the earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            mMap.put(key, value);
        }
        return this;
    }

    public void track(String content) {
        // Any failure, including a JSONException from getTrackProperties, is printed and the event
        // is not sent.
        try {
            JSONObject properties = new JSONObject(mMap);
            properties.put("$element_content", content);
            JSONObject trackProperties = mScreenAutoTracker.getTrackProperties();
            if (trackProperties != null) {
                if (trackProperties.has("$title")) {
                    properties.put("$title", trackProperties.optString("$title"));
                }
                if (trackProperties.has(PAGE_NAME)) {
                    properties.put(PAGE_NAME, trackProperties.optString(PAGE_NAME));
                }
            }
            SensorsDataAPI.sharedInstance().track("ButtonClick", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
