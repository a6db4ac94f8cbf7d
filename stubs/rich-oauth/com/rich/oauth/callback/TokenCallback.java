// Stand-in for the one-tap carrier login SDK's TokenCallback (not served): outcome of RichAuth.login and
// the auth page's events (the page events have empty defaults).
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);

    void onTokenFailureResult(String reason);

    void onOtherLoginWayResult();

    default void onCheckboxChecked(Context context, JSONObject data) {
    }

    default void onLoginClickStart(Context context, JSONObject data) {
    }

    default void onLoginClickComplete(Context context, JSONObject data) {
    }

    default void onBackPressedListener() {
    }
}
