package com.valneno.smileback.app;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/**
 * Process-wide holder for the device token, device id and user agent. It is backed by a
 * preferences file named after the package.
 */
public class AppContext {

    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static final String KEY_DEVICE_ID = "device_id";

    private static AppContext appContext;

    private JDApp app;

    private String deviceToken;

    private String deviceId;

    private String userAgent;

    public static AppContext getInstance() {
        if (appContext == null) {
            synchronized (AppContext.class) {
                if (appContext == null) {
                    appContext = new AppContext();
                }
            }
        }
        return appContext;
    }

    /**
     * Utils must already hold the application, and it must be a JDApp, or construction throws.
     */
    private AppContext() {
        this.app = (JDApp) Utils.getApp();
        this.deviceToken = getValue(KEY_DEVICE_TOKEN);
        this.deviceId = getValue(KEY_DEVICE_ID);
    }

    public void setValue(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = this.app.getSharedPreferences(this.app.getPackageName(), MODE_PRIVATE).edit();
        // A null or empty value deletes the key, so getValue then returns null rather than "".
        if (TextUtils.isEmpty(value)) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getValue sees the new value.
        editor.apply();
    }

    public String getValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences preferences = this.app.getSharedPreferences(this.app.getPackageName(), MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    public String getDeviceToken() {
        // Only null triggers a re-read. After setDeviceToken(""), the field stays "" and is not
        // reloaded.
        if (this.deviceToken == null) {
            this.deviceToken = getValue(KEY_DEVICE_TOKEN);
        }
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        setValue(KEY_DEVICE_TOKEN, deviceToken);
    }

    public String getDeviceId() {
        if (this.deviceId == null) {
            this.deviceId = getValue(KEY_DEVICE_ID);
        }
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        setValue(KEY_DEVICE_ID, deviceId);
    }

    public String getUserAgent() {
        if (this.userAgent == null) {
            StringBuilder builder = new StringBuilder();
            String userAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(userAgent)) {
                builder.append(userAgent);
            }
            // An empty system agent is cached as "", which is non-null, so the property is never
            // read again.
            this.userAgent = builder.toString();
        }
        return this.userAgent;
    }

    public String getCustomUserAgent() {
        StringBuilder builder = new StringBuilder();
        String userAgent = getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            builder.append(userAgent);
        }
        // Example: agent "A" and token "t" give "A SmileBack/<version> AppVersionCode/<code>
        // X-JDXL/t". With no agent, the result starts with a space.
        builder.append(" ").append("SmileBack/").append("10.24.57").append(" ").append("AppVersionCode/").append("20241017");
        String deviceToken = getDeviceToken();
        if (!TextUtils.isEmpty(deviceToken)) {
            builder.append(" ").append("X-JDXL/").append(deviceToken);
        }
        return builder.toString();
    }
}
