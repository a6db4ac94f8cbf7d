// Stand-in for Aliyun push HuaWeiRegister (not served): the Huawei push channel is not reachable from this
// build, so registering hands out no token.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("AliyunPush", "Huawei push channel unavailable, not registered");
    }
}
