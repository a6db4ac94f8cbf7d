package com.valneno.smileback.app;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valneno.module.user.db.JDUser;
import com.valneno.smileback.JDAppContext;
import com.valneno.smileback.launch.LaunchVM;
import com.valneno.smileback.main.update.Version;
import com.valneno.smileback.user.model.User;
import com.valneno.smileback.user.token.JDUserHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide holder for the device token, device id and user agent. It is backed by a
 * preferences file named after the package. It also keeps the session of the older screens
 * (User, told to UserChangedListener) and values they hand each other.
 */
public class AppContext {

    /**
     * The device maker, for screens that open the maker's own settings pages.
     */
    public enum BOARD {
        XIAOMI, HUAWEI, VIVO, OPPO, OTHER;

        static BOARD of(String manufacturer) {
            String m = manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
            if (m.contains("xiaomi") || m.contains("redmi")) {
                return XIAOMI;
            } else if (m.contains("huawei") || m.contains("honor")) {
                return HUAWEI;
            } else if (m.contains("vivo")) {
                return VIVO;
            } else if (m.contains("oppo")) {
                return OPPO;
            }
            return OTHER;
        }
    }

    /**
     * changed is true when another user (or nobody) is now logged in.
     */
    public interface UserChangedListener {
        void onUserChanged(User user, boolean changed);
    }

    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static final String KEY_DEVICE_ID = "device_id";

    private static volatile AppContext appContext;

    private JDApp app;

    private String deviceToken;

    private String deviceId;

    private String userAgent;

    private User currentUser;

    private final List<UserChangedListener> userListeners = new CopyOnWriteArrayList<>();

    /**
     * Filters one screen leaves for the next (read once, then cleared by the reader).
     */
    public Map<String, String> query;

    /**
     * The version answer of the launch call.
     */
    public Version version;

    /**
     * The cached splash ad, null when there is none for today.
     */
    public LaunchVM.AD ad;

    /**
     * Set once the main screen has been shown.
     */
    public boolean isLaunch;

    public final boolean isRooted = JDAppContext.isRooted();

    public final BOARD board = BOARD.of(android.os.Build.MANUFACTURER);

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

    /**
     * The user set by the older login screens; without one, the user JDUserHelper has logged in.
     */
    public User getCurrentUser() {
        if (currentUser != null) {
            return currentUser;
        }
        JDUser jdUser = JDUserHelper.Companion.user();
        if (jdUser == null) {
            return null;
        }
        User user = new User();
        user.id = jdUser.getUid();
        user.name = jdUser.getName();
        user.avatar = jdUser.getAvatar();
        user.active = true;
        return user;
    }

    public void setCurrentUser(User user) {
        String oldId = getCurrentUserId();
        this.currentUser = user;
        String newId = getCurrentUserId();
        boolean changed = !TextUtils.equals(oldId, newId);
        for (UserChangedListener listener : userListeners) {
            listener.onUserChanged(getCurrentUser(), changed);
        }
    }

    /**
     * The current user's id, "0" when nobody is logged in.
     */
    public String getCurrentUserId() {
        User user = getCurrentUser();
        return user == null || TextUtils.isEmpty(user.id) ? "0" : user.id;
    }

    /**
     * The query filter of the current user's rows, e.g. "[42]".
     */
    public String getCurrentUserFilter() {
        return "[" + getCurrentUserId() + "]";
    }

    public void addUserListener(UserChangedListener listener) {
        if (!userListeners.contains(listener)) {
            userListeners.add(listener);
        }
    }

    public void removeUserListener(UserChangedListener listener) {
        userListeners.remove(listener);
    }
}
