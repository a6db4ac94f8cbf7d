// Stand-in for the one-tap carrier login SDK's RichAuth (not served): a sign-in service this build cannot
// reach. init succeeds (the stand-in is ready), but preLogin and login always fail, on the main thread, so
// the app falls back to SMS/password login. getOperatorType reads the SIM's carrier ("1" China Mobile,
// "2" China Unicom, "3" China Telecom, "0" other or none).
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    private static final String UNAVAILABLE = "one-tap carrier login is not available";
    private static final RichAuth INSTANCE = new RichAuth();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String appId;

    private RichAuth() {
    }

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    public void init(Context context, String appId, InitCallback callback, long timeoutMillis) {
        this.appId = appId;
        if (callback != null) main.post(callback::onInitSuccess);
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        String reason = appId == null ? "RichAuth.init was not called" : UNAVAILABLE;
        main.post(() -> callback.onPreLoginFailure(reason));
    }

    public void login(Activity activity, TokenCallback callback, UIConfigBuild config) {
        String reason = appId == null ? "RichAuth.init was not called" : UNAVAILABLE;
        main.post(() -> callback.onTokenFailureResult(reason));
    }

    /** The auth page is never shown, so there is nothing to close. */
    public void closeOauthPage() {
    }

    /** Only the auth page offers "other login way", and it is never shown. */
    public void onLoginOtherWayListener(int type) {
    }

    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) return "0";
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }
}
