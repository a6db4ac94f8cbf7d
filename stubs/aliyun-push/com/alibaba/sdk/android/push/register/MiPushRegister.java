// Stand-in for Aliyun push MiPushRegister (not served): the Xiaomi push channel is not reachable from this build, so
// registering hands out no token.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
        Log.i("AliyunPush", "Xiaomi push channel unavailable, not registered");
    }
}
