// Stand-in for the QQ Open SDK Tencent entry point (not served). The QQ open platform cannot be reached
// from this build, so a share is not handed to QQ: the listener gets onError on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private static final int ERROR_UNAVAILABLE = -6;

    private static volatile boolean permissionGranted;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Records that the user agreed to the privacy terms the QQ SDK requires before use. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        final String reason = permissionGranted
                ? "QQ open platform unavailable (app " + appId + ")"
                : "QQ SDK used before setIsPermissionGranted(true)";
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onError(new UiError(ERROR_UNAVAILABLE, reason, null));
        });
    }

    /** No request is ever left waiting for QQ's reply, so nothing is handled here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
