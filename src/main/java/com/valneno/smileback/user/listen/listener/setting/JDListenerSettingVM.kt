/*
 * Backs a listener's settings screen by building two Retrofit services lazily: one from
 * JDNetwork.cloud() for Api and one from JDNetwork.java() for AgreementApi. Each request runs
 * through the task extension, and its result reaches the caller either through a (success, data,
 * error) lambda or through a JDObserver the caller passes in. Online-status requests also write
 * the server's answer into JDListenConfig.instance before the callback runs. The companion logout
 * may send an offline request and then calls JDListenConfig.instance.logout() right after starting
 * it, not inside its callback.
 */
package com.valneno.smileback.user.listen.listener.setting

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenListenerEntity
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDListenerSettingVM {
    companion object {
        fun logout() {
            if (JDListenConfig.instance.isOnline()) {
                if (JDListenConfig.instance.user?.hasListenerIdentity() == true) {
                    // The offline request is sent only when the user is online and has listener
                    // identity. The callback is empty, so the caller never sees the outcome, but
                    // the doOnNext in onlineStatus still updates the stored online flag when a
                    // response arrives.
                    JDListenerSettingVM().onlineStatus(false) { _, _ -> }
                }
            }
            JDListenConfig.instance.logout()
        }
    }
    /**
     * Each instance creates its own service on first use, so the companion's throwaway instance
     * builds only Api and never AgreementApi.
     */
    private val api by lazy {
        JDNetwork.cloud().create(Api::class.java)
    }

    private val javaApi by lazy {
        JDNetwork.java().create(AgreementApi::class.java)
    }

    fun user(callback: (Boolean, JDListenListenerEntity?, Throwable?) -> Unit) {
        api.user().task(object : QSObserver<JDResponse<JDListenListenerEntity>>() {
            override fun onResponse(t: JDResponse<JDListenListenerEntity>) {
                callback(true, t.data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    fun onlineStatus(online: Boolean, callback: ((Boolean, Throwable?) -> Unit)? = null) {
        // For example, online = false sends the JSON body {"action":"offline"}.
        val map = mapOf("action" to if (online) "online" else "offline")
        val result = api.onlineStatus(map).doOnNext {
            // This runs before the observer sees the response. The stored flag becomes true only
            // when data equals "free"; any other value, null included, stores offline even when
            // online was requested.
            JDListenConfig.instance.setOnline("free" == it.data)
        }
        result.task(object : QSObserver<JDResponse<String>>() {
            override fun onResponse(t: JDResponse<String>) {
                callback?.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                // Callers get the failure itself.
                callback?.invoke(false, error)
            }
        })
    }


    fun agreementStatus(observer: JDObserver<AgreementData>) {
        // A signed status passes through unchanged. Otherwise the status response is zipped with a
        // second request, so the observer gets a single response either way.
        val result = javaApi.agreementStatus().flatMap {
            if (it.data?.signed == true) {
                Observable.just(it)
            } else {
                // 未签署时，合并协议内容一起返回
                Observable.just(it).zipWith(javaApi.agreementData(), io.reactivex.functions.BiFunction { statusResponse, agreementData ->
                    if (null == agreementData.data) {
                        // An exception thrown inside the zip function becomes an error in the
                        // stream, so it reaches the observer's failure path.
                        throw NullPointerException("获取协议失败")
                    }
                    // The status payload is replaced by the fetched agreement object, so
                    // afterwards the signed field comes from that object.
                    statusResponse.data = agreementData
                    statusResponse
                })
            }
        }
        result.task(observer)
    }

    fun agreementSign(name: String, observer: JDObserver<Any>) {
        // The name is sent as a query parameter, not in a body, even though the endpoint declares
        // a JSON content type.
        javaApi.agreementSign(name).task(observer)
    }



    /**
     * 获取暂停接听警告
     */
    fun getPauseWarnInfo(callback: (Boolean, JDListenSettingWarnInfoBean?, Throwable?) -> Unit) {
        javaApi.getPauseWarnInfo().task(object : QSObserver<JDResponse<JDListenSettingWarnInfoBean>>() {
            override fun onResponse(t: JDResponse<JDListenSettingWarnInfoBean>) {
                callback(true, t.data, null)
            }
            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    fun textTipInit(callback: (Boolean, JDListenSettingTextData?, Throwable?) -> Unit){
        javaApi.textTipInit().task(object : JDObserver<JDListenSettingTextData>(){
            // JDObserver reports success with a nullable payload, so callers may get true together
            // with null data.
            override fun onSuccess(data: JDListenSettingTextData?) {
                callback(true,data,null)
            }

            override fun onFail(error: Throwable) {
                callback(false,null,error)
            }
        })
    }
    /**
     * These paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL. The paths in Api are relative and resolve against the base URL's path.
     */
    interface AgreementApi {

        /**
         * 获取心理倾听电话协议内容
         */
        @GET("/api/v1/pages/1119")
        fun agreementData(): Observable<AgreementData>
        /**
         * 获取心理倾听电话协议签署状态
         */
        @GET("/japi/v1/auth/enterAgreement/get")
        fun agreementStatus(): Observable<JDResponse<AgreementData>>

        /**
         * 心理倾听电话协议签署
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/japi/v1/auth/enterAgreement/sign")
        fun agreementSign(@Query("name") name: String): Observable<JDResponse<Any>>



        /**
         * 获取暂停接听警告
         */
        @GET("/hapi/v1/hotline/warning/getPauseWarnInfo")
        fun getPauseWarnInfo(): Observable<JDResponse<JDListenSettingWarnInfoBean>>

        /**
         * 获取文字提示 内容
         */
        @GET("/hapi/v1/hotline/listen/initData")
        fun textTipInit(): Observable<JDResponse<JDListenSettingTextData>>
    }

    /**
     * Saves the listener's profile; empty fields are left out and keep their value.
     */
    fun update(nickname: String?, summary: String?, tags: List<String>?, callback: (Boolean, Throwable?) -> Unit) {
        val body = mutableMapOf<String, Any>()
        // For example, update("Ann", "", null) sends only {"nickname":"Ann"}, and all-empty input
        // posts an empty map.
        if (!nickname.isNullOrEmpty()) body["nickname"] = nickname
        if (!summary.isNullOrEmpty()) body["summary"] = summary
        if (!tags.isNullOrEmpty()) body["tags"] = tags
        api.update(body).task(object : QSObserver<JDResponse<Any>>() {
            override fun onResponse(t: JDResponse<Any>) {
                // A reply that arrives but has success false is turned into a RuntimeException
                // carrying the server's message, so callers handle it like a transport failure.
                callback(t.success, if (t.success) null else RuntimeException(t.message))
            }

            override fun onFail(error: Throwable) {
                callback(false, error)
            }
        })
    }

    interface Api {
        /**
         * 获取用户信息
         */
        @POST("listen/listener/info")
        fun user(): Observable<JDResponse<JDListenListenerEntity>>

        /**
         * 改变用户的在线/离线状态
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/status")
        fun onlineStatus(@Body body: Map<String, String>): Observable<JDResponse<String>>

        /**
         * 修改倾听者资料
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("listen/listener/update")
        fun update(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<JDResponse<Any>>

    }
}
