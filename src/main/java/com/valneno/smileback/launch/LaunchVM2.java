/*
 * Sends the device-init request: the mch_id value is posted as a JSON body through a Retrofit
 * service built from JDNetwork's Java client. The result reaches the caller's ApiObserver after
 * passing through the error-handling and threading transformers.
 */
package com.valneno.smileback.launch;

import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.common.net.api.ApiTransformer;
import com.valneno.smileback.net.JDNetwork;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class LaunchVM2 {

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("japi/v1/device/init")
        Observable<ApiResponse> deviceInit(@Body Map<String, String> body);
    }

    private Api api;

    /**
     * The service is created on first use and reused afterwards. The check is not synchronized.
     */
    private Api getApi() {
        if (api == null) {
            api = JDNetwork.INSTANCE.java().create(Api.class);
        }
        return api;
    }

    public void deviceInit(String mchId, ApiObserver<ApiResponse> apiObserver) {
        Map<String, String> body = new HashMap<>();
        body.put("mch_id", mchId);
        // handlerError is composed before io, so error mapping is attached upstream of the
        // scheduler switch; the call runs once the observer subscribes.
        getApi().deviceInit(body).compose(ApiTransformer.handlerError()).compose(ApiTransformer.io()).subscribe(apiObserver);
    }

}
