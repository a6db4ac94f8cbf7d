// Stand-in for Aliyun push MeizuRegister (not served): the Meizu push channel is not reachable from this build, so
// registering hands out no token.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
        Log.i("AliyunPush", "Meizu push channel unavailable, not registered");
    }
}
