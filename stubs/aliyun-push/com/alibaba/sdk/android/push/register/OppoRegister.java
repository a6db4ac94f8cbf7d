// Stand-in for Aliyun push OppoRegister (not served): the OPPO push channel is not reachable from this build, so
// registering hands out no token.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.i("AliyunPush", "OPPO push channel unavailable, not registered");
    }
}
