/*
 * Calls the Weibo OpenAPI over OkHttp instead of the SDK's own networking. show builds the
 * users/show.json URL from the app key, the token and the uid, and request sends it as a GET.
 * OkHttp answers on its own thread, and every outcome is posted to the main looper. A 2xx body
 * goes to onComplete. A non-2xx body or an IOException's message is wrapped in a WeiboException.
 */
package com.valneno.smileback.weibo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Weibo OpenAPI user calls: show reads the profile of a user with the signed-in account's
 * token. The listener hears on the main thread.
 */
public class UsersAPI {

    private static final String API_SERVER = "https://api.weibo.com/2";
    private static final String SERVER_URL_PRIX = API_SERVER + "/users";

    /**
     * Created on the first request and then shared by every UsersAPI instance.
     */
    private static OkHttpClient client;

    private final String mAppKey;
    private final Oauth2AccessToken mAccessToken;

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        mAppKey = appKey;
        mAccessToken = accessToken;
    }

    public void show(long uid, RequestListener listener) {
        HttpUrl url = HttpUrl.get(SERVER_URL_PRIX + "/show.json").newBuilder()
                .addQueryParameter("source", mAppKey)
                .addQueryParameter("access_token", mAccessToken == null ? "" : mAccessToken.getToken())
                .addQueryParameter("uid", String.valueOf(uid))
                .build();
        request(url, listener);
    }

    private void request(HttpUrl url, final RequestListener listener) {
        if (client == null) {
            client = new OkHttpClient();
        }
        // The handler lets the listener run on the main thread rather than on OkHttp's callback
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onWeiboException(new WeiboException(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's thread, before posting. A missing body
                // becomes an empty string.
                final String body = response.body() == null ? "" : response.body().string();
                // isSuccessful covers 200 to 299. Any other status hands the raw body to the
                // listener as the exception message.
                if (response.isSuccessful()) {
                    handler.post(() -> listener.onComplete(body));
                } else {
                    handler.post(() -> listener.onWeiboException(new WeiboException(body)));
                }
            }
        });
    }
}
