/*
 * Fetches the case manager info for an intake order from the capi/intake/order/cm endpoint and
 * unwraps the response: loadCMInfo returns the data when success() holds and otherwise throws
 * ApiResponseException with the code, message and data.
 */
package com.valneno.module.consult.intake.repostority

import com.valneno.module.consult.intake.pay.bean.IntakeCaseManagerInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDIntakePaySuccessRepository {

    /**
     * Built on first use, so the Retrofit service is created once per repository instance.
     */
    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    interface Api {

        @GET("capi/intake/order/cm")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun intakeCm(@Query("orderId") orderId: String?): JDResponse<IntakeCaseManagerInfo>
    }

    suspend fun loadCMInfo(orderId: String?): IntakeCaseManagerInfo {
        val response = api.intakeCm(orderId)
        if (response.success()) {
            return response.data()
        } else {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

}
