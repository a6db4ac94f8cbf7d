/*
 * Creates Retrofit calls to fetch the app key, refresh the access token and log out. Two service
 * interfaces are created lazily on first use: one from JDNetwork.web() and the logout one from
 * JDNetwork.ruby(). The key and token methods return Calls that the interceptors execute
 * synchronously. Logout returns an Observable.
 */
package com.valneno.smileback.user.token

import com.valneno.module.common.JDCommonModule
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

class JDTokenApi private constructor() {

    companion object {
        /**
         * NONE uses no locking, so two threads reading at first access at the same moment can each
         * build an instance.
         */
        val get by lazy(LazyThreadSafetyMode.NONE) {
            JDTokenApi()
        }
    }

    private val api: Service by lazy(LazyThreadSafetyMode.NONE) {
        JDNetwork.web().create(Service::class.java)
    }
    private val logoutService: LogoutService by lazy(LazyThreadSafetyMode.NONE) {
        JDNetwork.ruby().create(LogoutService::class.java)
    }

    fun refreshAppKey(): Call<JDResponse<JDKeyModel>> {
        // Current epoch seconds, sent as the query parameter t.
        val t = System.currentTimeMillis() / 1000
        return api.refreshAppKey(t)
    }

    fun refreshAccessToken(refreshToken: String): Call<JDResponse<AuthInfo>> {
        val params = HashMap<String, String>()
        params["refresh_token"] = refreshToken

        // The path depends on JDCommonModule.isUserClientApp. grant_type goes into the query
        // string, which is what JDAppTokenUtil.isRefreshTokenRequest matches.
        val path = if (JDCommonModule.isUserClientApp) {
            "/japi/v1/auth"
        } else {
            "/japi/v2/user"
        }
        return api.refreshAccessToken(path, "refresh_token", params)
    }

    /**
     * A reply carrying errors is turned into a RuntimeException with its detail, so it reaches the
     * subscriber's onError. Work is subscribed on the io scheduler and observed on the main
     * thread.
     */
    fun logoutApi(): Observable<Response<Any?>> = logoutService.logout().map { t: Response<Any?> ->
        if (t.errors != null) {
            // 抛出错误给调用者处理
            throw RuntimeException(t.errors.detail)
        }
        t
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    interface Service {

        @GET("/japi/v1/user/service/getKey")
        fun refreshAppKey(@Query("t") t: Long): Call<JDResponse<JDKeyModel>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST
        fun refreshAccessToken(
            @Url url: String,
            @Query("grant_type") grantType: String,
            @Body params: Map<String, String>
        ): Call<JDResponse<AuthInfo>>

    }

    interface LogoutService {
        /**
         * Having no leading slash, this path resolves relative to the ruby base URL's own path.
         */
        @POST("api/v1/user_accounts/sign_out")
        fun logout(): Observable<Response<Any?>>
    }

}
