// Stand-in for Umeng Share UMShareAPI (not served). getPlatformInfo does what the SDK does once the person allows the
// sign-in in the platform's app: it hands the caller the platform's ids for this app, here made for the run (no real
// account; no profile). deleteOauth drops the (never stored) authorization.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        String openid = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("uid", openid);
        data.put("unionid", openid);
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        // the SDK answers after the platform's app hands back, on the main thread
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, Collections.<String, String>emptyMap());
    }

    /** Shares are handed over with startActivity and sign-in never waits for a reply, so no result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
