// Stand-in for Sensors Analytics' sdk.jsbridge.JSHookAop (a later SDK module, not in the served
// 6.0.0): sets up the H5 bridge on a WebView before the caller loads it itself (6.0.0's
// loadUrl2/loadDataWithBaseURL2 do that without loading).
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class JSHookAop {
    public static void loadUrl(View webView, String url) {
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }
}
