// Stand-in for Xiaomi push MiPushClient (not served). The Xiaomi push server cannot be reached from this
// build, so registration never completes and there is no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush(" + appId + "): Xiaomi push server unavailable, not registered");
    }

    /** The registration id, or null until registration succeeded (it never does here). */
    public static String getRegId(Context context) {
        return null;
    }
}
