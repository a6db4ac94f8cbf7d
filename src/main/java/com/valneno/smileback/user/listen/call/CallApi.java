/*
 * Wraps four conversation endpoints (call, recall, update and over) as static methods. Each one
 * builds a small body map and posts it through one shared Retrofit proxy. The request runs on the
 * io scheduler, and the Response<CallInfo> is handed to the caller's Observer on the Android main
 * thread. The class holds no per-call state, so the methods can be called in any order.
 */
package com.valneno.smileback.user.listen.call;

import com.valneno.smileback.base.BaseVM;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.user.listen.model.CallInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class CallApi extends BaseVM {

    /**
     * Created once when the class loads, from the client that BaseVM supplies. All the static
     * methods below share this proxy.
     */
    private static Api api = CLOUD_CLIENT().create(Api.class);

    /**
     * Private so the class is used only through its static methods.
     */
    private CallApi() {

    }

    /**
     * tab is put in as an Integer, which is why this body map takes Object values while the others
     * take only Strings.
     */
    public static void call(String listenerId, int tab, Observer<Response<CallInfo>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("listenerId", listenerId);
        params.put("tab", tab);
        api.call(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The id is sent under the key recordId, not callId. over uses the same key.
     */
    public static void recall(String callId, Observer<Response<CallInfo>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", callId);
        api.recall(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fire-and-forget form: the results and any error go to an observer that ignores them, so a
     * failed update passes without notice.
     */
    public static void update(String command, String callId) {
        update(command, callId, new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<CallInfo> callInfoResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike recall and over, this body names the id callId and adds the command string beside it.
     */
    public static void update(String command, String callId, Observer<Response<CallInfo>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("command", command);
        map.put("callId", callId);
        api.update(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void over(String callId, Observer<Response<CallInfo>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", callId);
        api.over(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Each method posts its map as the request body with a JSON content type. The paths are
     * relative, so they resolve against the client's base URL.
     */
    interface Api {
        @POST("listen/conversation/call")
        @Headers("Content-type:application/json;charset=UTF-8")
        Observable<Response<CallInfo>> call(@Body Map<String, Object> map);

        @POST("listen/conversation/recall")
        @Headers("Content-type:application/json;charset=UTF-8")
        Observable<Response<CallInfo>> recall(@Body Map<String, String> map);

        @POST("listen/conversation/update")
        @Headers("Content-type:application/json;charset=UTF-8")
        Observable<Response<CallInfo>> update(@Body Map<String, String> map);

        @POST("listen/conversation/over")
        @Headers("Content-type:application/json;charset=UTF-8")
        Observable<Response<CallInfo>> over(@Body Map<String, String> map);
    }

}
