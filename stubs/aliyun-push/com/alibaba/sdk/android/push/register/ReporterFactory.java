// Stand-in for Aliyun push ReporterFactory (not served): holds the reporter ThirdPushManager.reportToken
// uses. The default one only logs, since the Aliyun push server is not reachable from this build.
package com.alibaba.sdk.android.push.register;

import android.util.Log;

public class ReporterFactory {
    private static volatile TokenReporter reporter =
            (context, keyword, token) -> Log.i("AliyunPush", "third-party token " + keyword + ": " + token);

    public static TokenReporter getTokenReporter() {
        return reporter;
    }

    public static void setTokenReporter(TokenReporter tokenReporter) {
        reporter = tokenReporter;
    }
}
