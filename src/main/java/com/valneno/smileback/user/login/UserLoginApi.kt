/*
 * Retrofit endpoint definitions for login, token checks, user info, question status, verification
 * codes, phone binding, third-party login and password reset. Every reply is wrapped in
 * JDResponse, so JDObserver can split success from failure. All calls return an RxJava Observable
 * except verifyToken, which returns a Call that the caller runs itself. Methods taking @Url get
 * their full path from the caller, so one method can serve several endpoints. auth and verify send
 * grant_type as a query parameter beside a JSON body. userInfoByLogin and userInfo hit the same
 * path, and only the first sets Authorization from a token passed in.
 */
package com.valneno.smileback.user.login

import com.valneno.module.user.login.model.JDUserInfo
import com.valneno.module.user.question.JDUserQuestionStatus
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.module.auth.model.CodeInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths with a leading "/" resolve from the host root and drop any path on the base URL. Paths
 * without it resolve relative to the base URL. Map<String, Any> bodies are passed without wildcards, as Retrofit
 * needs.
 */
@JvmSuppressWildcards
interface UserLoginApi {

    /**
     * 获取手机区号列表
     */
    @GET("japi/v1/online-params/phone-codes")
    fun areaCodeList(): Observable<JDResponse<List<AreaCode>>>

    /**
     * 校验 token
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("japi/v1/auth/token/verify")
    fun verifyToken(@Body body: Map<String, String>): Call<JDResponse<Any>>

    /**
     * 获取用户信息,使用指定令牌
     */
    @GET("/japi/v1/user/info")
    fun userInfoByLogin(@Header("Authorization") token: String): Observable<JDResponse<JDUserInfo>>

    /**
     * 获取用户信息
     */
    @GET("/japi/v1/user/info")
    fun userInfo(): Observable<JDResponse<JDUserInfo>>

    /**
     * 获取用户的提问状态
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/xapi/posts/api/user/receive/status")
    fun userQuestionStatus(@Header("Authorization") token: String): Observable<JDResponse<JDUserQuestionStatus>>

    /**
     * Uses GET with an explicit token, yet decodes its reply into the same JDUserQuestionStatus
     * type as userQuestionStatus, so both share one model.
     */
    @GET("/jops/operation/v2/newUserGift/queryReceived")
    fun queryReceived(@Header("Authorization") token: String): Observable<JDResponse<JDUserQuestionStatus>>

    /**
     * 用户认证
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    fun auth(@Url url: String, @Query("grant_type") grantType: String, @Body body: Map<String, Any>): Observable<JDResponse<AuthInfo>>

    /**
     * A relative path sent with PUT. The reply decodes to AuthInfo like the auth calls, and no
     * Authorization parameter is taken here.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PUT("japi/v1/user/bind")
    fun bindPhone(@Body body: Map<String, Any>): Observable<JDResponse<AuthInfo>>

    /**
     * 发送手机验证码
     */
    @GET
    fun sendPhoneCode(@Url url: String, @QueryMap params: Map<String, String>): Observable<JDResponse<CodeInfo>>

    /**
     * 发送邮箱验证码
     */
    @GET
    fun sendEmailCode(@Url url: String, @QueryMap params: Map<String, String>): Observable<JDResponse<CodeInfo>>

    /**
     * 验证码校验: the code is checked as in auth, and the answer is not kept as a login
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/japi/v1/auth/verify")
    fun verify(@Query("grant_type") grantType: String, @Body body: Map<String, Any>): Observable<JDResponse<AuthInfo>>


    /**
     * 第三方登录
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    fun loginByThird(@Url url: String, @Body body: RequestBody): Observable<JDResponse<AuthInfo>>

    /**
     * 重置密码
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @PATCH
    fun setPassword(@Url url: String, @Body body: Map<String, Any>): Observable<JDResponse<AuthInfo>>

    /**
     * 忘记密码 - 校验验证码
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST
    fun forgetPasswordVerifyCode(@Url url: String, @Body body: Map<String, String>): Observable<JDResponse<Any>>

}
