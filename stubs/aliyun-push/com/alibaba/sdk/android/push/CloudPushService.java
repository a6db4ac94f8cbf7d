// Stand-in for Aliyun push CloudPushService (not served).
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device; the callback gets the device id. */
    void register(Context context, CommonCallback callback);

    /** The device id, or null before register succeeded. */
    String getDeviceId();

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
