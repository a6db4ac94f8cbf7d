// Stand-in for Aliyun push ThirdPushManager (not served): vendor channel keywords and the token report entry.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class ThirdPushManager {
    public enum ThirdPushReportKeyword {
        HUAWEI("HUAWEI_TOKEN"),
        XIAOMI("XIAOMI_TOKEN"),
        OPPO("OPPO_TOKEN"),
        VIVO("VIVO_TOKEN"),
        MEIZU("MEIZU_TOKEN");

        public final String thirdTokenKeyword;

        ThirdPushReportKeyword(String thirdTokenKeyword) {
            this.thirdTokenKeyword = thirdTokenKeyword;
        }
    }

    public static void reportToken(Context context, String keyword, String token) {
        ReporterFactory.getTokenReporter().reportToken(context, keyword, token);
    }
}
