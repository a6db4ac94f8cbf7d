/*
 * Fetches health center statistics through one JSON POST endpoint with no parameters. The Retrofit
 * interface is built lazily from JDNetwork.java() on the first call.
 */
package com.valneno.module.consult.center.health_center

import com.valneno.module.consult.center.health_center.bean.JDConsultHealthCenterData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import io.reactivex.Observable
import retrofit2.http.Headers
import retrofit2.http.POST

class JDConsultHealthCenterVM {

    private val api by lazy {
        JDNetwork.java().create(JDConsultHealthCenterVM.Api::class.java)
    }


    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/consultation/consultants/healthyStatic")
        fun healthyStatic(): Observable<JDResponse<JDConsultHealthCenterData>>
    }


    fun healthyStatic(callback: (Boolean, JDConsultHealthCenterData?, Throwable?) -> Unit) {
        // quicklyTask2 delivers the outcome to the callback as a success flag, the data and any
        // error.
        api.healthyStatic().quicklyTask2(callback)
    }
}
