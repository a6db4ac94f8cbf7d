package com.valneno.module.consult.center

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.token.JDUserHelper
import io.reactivex.Observable
import retrofit2.http.Headers
import retrofit2.http.POST

class JDConsultCenterVM {

    // null when logged out or the request failed; otherwise true unless the server reports success
    var hasBuy: Boolean? = null

    fun checkFirstAssess(callback: (() -> Unit)? = null) {
        if (JDUserHelper.get.isLogin()) {
            // retry(3) resubscribes after an error up to three times, so up to four requests are
            // made before hasBuy becomes null.
            var ob = api.userIsForestTime().retry(3)
            ob.quicklyTask2 { success, data, error ->
                hasBuy = if (success) {
                    !(data?.success ?: false)
                } else {
                    null
                }
                // The callback fires once on every path, including failure and logged-out, so
                // callers can always rely on it.
                callback?.invoke()
            };
        } else {
            hasBuy = null
            callback?.invoke()
        }
    }

    /**
     * Hands the raw request result to the caller (logged out gives false, null, null); hasBuy is
     * updated the same way as above.
     */
    fun checkFirstAssess(callback: (isSucceed: Boolean, data: JDConsultCenterData?, error: Throwable?) -> Unit) {
        if (JDUserHelper.get.isLogin()) {
            api.userIsForestTime().retry(3).quicklyTask2 { success, data, error ->
                hasBuy = if (success) !(data?.success ?: false) else null
                callback(success, data, error)
            }
        } else {
            hasBuy = null
            callback(false, null, null)
        }
    }

    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/intake/userIsForestTime")
        fun userIsForestTime(): Observable<JDResponse<JDConsultCenterData>>
    }

}
