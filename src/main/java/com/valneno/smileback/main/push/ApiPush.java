/*
 * Retrofit endpoints that register and remove a push token; both post a JSON body and return an
 * Observable of the shared Response type.
 */
package com.valneno.smileback.main.push;

import com.valneno.smileback.common.net.Response;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiPush {

    // - - - - - - - - - - 新增 Token
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("push/app-token/create/v2")
    Observable<Response> create(@Body RequestBody requestBody);

    // - - - - - - - - - - 删除 Token
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("push/app-token/destroy/v2")
    Observable<Response> destroy(@Body RequestBody requestBody);
}
