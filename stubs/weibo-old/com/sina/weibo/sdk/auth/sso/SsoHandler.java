// Stand-in for Weibo SDK SsoHandler (not served), 3.x and 4.x forms. Weibo sign-in is a service this
// build cannot reach: authorize reports failure on the main thread (onFailure / onWeiboException).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    private static final String UNAVAILABLE = "Weibo sign-in is not available";

    private final Handler main = new Handler(Looper.getMainLooper());

    public SsoHandler(Activity activity) {
    }

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WbAuthListener listener) {
        main.post(() -> listener.onFailure(new WbConnectErrorMessage("unavailable", UNAVAILABLE)));
    }

    public void authorize(WeiboAuthListener listener) {
        main.post(() -> listener.onWeiboException(new WeiboException(UNAVAILABLE)));
    }

    /** authorize never waits for a reply from the Weibo app, so there is no result to take here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
