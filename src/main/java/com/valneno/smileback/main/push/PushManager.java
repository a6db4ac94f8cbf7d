/*
 * Static helpers that register or unregister the push token stored under the "push_token" key,
 * through ApiPush on the cloud client. Each helper builds a small JSON body, sends it on the IO
 * scheduler and ignores the result, so callers get no signal of success or failure.
 * createPushToken needs a signed-in user and a stored token. destroyPushToken needs only the
 * stored token.
 */
package com.valneno.smileback.main.push;

import android.text.TextUtils;

import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

    public static void createPushToken() {
        AppContext appContext = AppContext.getInstance();
        // Without a current user, no registration is sent.
        if (appContext.getCurrentUser() == null) {
            return;
        }
        // 获取本地推送 Token
        String pushToken = appContext.getValue("push_token");
        // isEmpty covers both a null and an empty value, so nothing is sent before a token has
        // been stored.
        if (TextUtils.isEmpty(pushToken)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", pushToken);
            // type is always sent as 1; the destroy body carries only the token.
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null media type is passed, and the Content-type header comes from the @Headers
        // annotation on ApiPush.create.
        JDXLClient.CLOUD_CLIENT().create(ApiPush.class).create(RequestBody.create(null, jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response>() {
                    // The Disposable is not kept, so the call cannot be cancelled and runs until
                    // the server answers or it fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response response) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void destroyPushToken() {
        AppContext appContext = AppContext.getInstance();
        // 获取本地推送 Token
        String pushToken = appContext.getValue("push_token");
        // Unlike createPushToken, this does not check for a signed-in user; only a stored token is
        // needed.
        if (TextUtils.isEmpty(pushToken)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", pushToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same fire-and-forget pattern as createPushToken: the callbacks run on the IO thread and
        // are all empty.
        JDXLClient.CLOUD_CLIENT().create(ApiPush.class).destroy(RequestBody.create(null, jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response response) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
