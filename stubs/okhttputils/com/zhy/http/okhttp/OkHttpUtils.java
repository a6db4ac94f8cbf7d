// Stand-in for zhy okhttputils (com.zhy.http.okhttp, not served): builder entry points over one
// shared OkHttp client; results are delivered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        okHttpClient = client;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Enqueues call; callback (may be null) hears the outcome on the main thread. */
    public <T> void execute(final Call call, final Callback<T> callback, final int id) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(c, e, callback, id);
            }

            @Override
            public void onResponse(Call c, Response response) {
                // okhttputils reports a cancelled call to onError before looking at the response,
                // but this stub makes no such check.
                try {
                    if (!response.isSuccessful()) {
                        deliverError(c, new IOException("HTTP " + response.code() + " from " + c.request().url()),
                                callback, id);
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    mainHandler.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    deliverError(c, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void deliverError(final Call call, final Exception e, final Callback<T> callback, final int id) {
        // okhttputils also calls the callback's onBefore before sending and onAfter on the main
        // thread after each outcome, but this stub calls neither.
        if (callback != null) {
            mainHandler.post(() -> callback.onError(call, e, id));
        }
    }
}
