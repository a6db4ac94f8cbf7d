/*
 * Fetches a mini-program QR code string from the backend: qrcode picks an environment value for
 * the appId path segment, calls the Retrofit Api and returns the response data, or null when there
 * is none.
 */
package com.valneno.module.consult.intake.appointment.success

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.model.QSEnv
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Path

class JDConsultAppointmentSuccessRepository {
    /**
     * 小程序二维码
     */
    suspend fun qrcode(): String? {
        // Release builds send "2" as appId and every other build sends "22".
        val env = if (QSEnv.isRelease()) "2" else "22"
        return api.qrcode(env).response().dataOrNull()
    }

    private val api: Api = JDNetwork.java().create(Api::class.java)

    interface Api {
        /**
         * 小程序二维码
         */
        @GET("/wapi/wxmp/{appId}/showTmpQrcode")
        suspend fun qrcode(@Path("appId") appId: String): JDResponse<String>
    }
}
