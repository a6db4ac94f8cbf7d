// Stand-in for Aliyun push VivoRegister (not served): the vivo push channel is not reachable from this build, so
// registering hands out no token.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class VivoRegister {
    public static void register(Context context) {
        Log.i("AliyunPush", "vivo push channel unavailable, not registered");
    }
}
