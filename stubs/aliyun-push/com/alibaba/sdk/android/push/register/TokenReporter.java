// Stand-in for Aliyun push's third-party token reporter (not served): receives the token a vendor push
// channel (keyword from ThirdPushManager.ThirdPushReportKeyword) handed out.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public interface TokenReporter {
    void reportToken(Context context, String keyword, String token);
}
