/*
 * Wraps the listener endpoints of the cloud client: profile fetch, online-status change, paged
 * call records and profile update. Each method runs its call on the io scheduler and delivers
 * results to the caller's Observer on the Android main thread. onlineStatus also writes the
 * server's answer into ListenConfig before the observer sees it.
 */
package com.valneno.smileback.user.listen.listener;

import android.text.TextUtils;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.listen.ListenConfig;
import com.valneno.smileback.user.listen.model.ListenRecord;
import com.valneno.smileback.user.listen.model.Listener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class ListenerVM extends BaseVM {

    /**
     * Retrofit service built from BaseVM's cloud client; the paths declared in Api are relative to
     * that client's base URL.
     */
    private Api api = CLOUD_CLIENT().create(Api.class);

    public void user(Observer<Response<Listener>> observer) {
        api.user().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void onlineStatus(boolean isOnline, Observer<Response<String>> observer) {
        Map<String, Object> params = new HashMap<>();
        // The request carries only the desired action; the resulting state is read from the reply.
        params.put("action", isOnline ? "online" : "offline");
        api.onlineStatus(params).doOnNext(new Consumer<Response<String>>() {
            @Override
            public void accept(Response<String> response) throws Exception {
                // Runs on the io thread before the observer's onNext. Only a "free" reply counts
                // as online, so asking to go online and getting "busy" or anything else stores
                // offline.
                boolean isOnline = "free".equals(response.data);
                ListenConfig.getInstance().setOnline(isOnline);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void record(int page, Observer<Response<List<ListenRecord>>> observer) {
        // Pages start at 1, so 0 or a negative value such as -3 is sent as 1.
        page = page < 1 ? 1 : page;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        api.record(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void update(String nickname, String avatar, String summary, List<String> tags, Observer<ResponseBody> observer) {
        // Empty fields and an empty or null tag list are left out of the body; with nothing filled
        // in, the body is {}.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(nickname)) {
                jsonObject.put("nickname", nickname);
            }
            if (!TextUtils.isEmpty(avatar)) {
                jsonObject.put("avatar", avatar);
            }
            if (!TextUtils.isEmpty(summary)) {
                jsonObject.put("summary", summary);
            }
            if (tags != null && tags.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String t : tags) {
                    jsonArray.put(t);
                }
                jsonObject.put("tags", jsonArray);
            }
        } catch (JSONException e) {
            // A JSON error only stops further fields from being added; the request is still sent
            // with what was built.
            e.printStackTrace();
        }
        // No media type is set on the body; the Content-type header on Api.update declares JSON.
        api.update(RequestBody.create(null, jsonObject.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Every endpoint is a POST; user() sends no body.
     */
    interface Api {

        @POST("listen/listener/info")
        Observable<Response<Listener>> user();

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/status")
        Observable<Response<String>> onlineStatus(@Body Map<String, Object> params);

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/records")
        Observable<Response<List<ListenRecord>>> record(@Body Map<String, Object> params);


        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/update")
        Observable<ResponseBody> update(@Body RequestBody body);
    }
}
