/*
 * Wraps the intake appointment endpoints in suspend functions that return each response's data
 * through assertData. Each public method builds a map of string parameters, calls the matching
 * Retrofit method on one shared Api instance and returns the payload. The first-enter call
 * supplies the progress and store ids that the time-table list, discuss and select calls take as
 * input.
 */
package com.valneno.module.consult.appointment.intake

import com.valneno.module.consult.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.assertData
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

class JDConsultAppointmentIntakeRepository {

    /**
     * Built once per repository from JDNetwork's Retrofit, so every call goes through the same
     * service proxy.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    interface Api {

        @GET("/capi/intake/progress/firstEnter")
        suspend fun parseEnter(): JDResponse<JDConsultAppointmentEnterData>

        @POST("/capi/intake/timeTable/list")
        suspend fun querySelectTime(@Body params: Map<String, String?>): JDResponse<JDConsultAppointmentTimeData>

        // Sent as form fields, while the list and select calls post a body; JvmSuppressWildcards
        // keeps the map's value type free of a wildcard, which Retrofit's FieldMap rejects.
        @FormUrlEncoded
        @POST("/capi/intake/timeTable/discuss")
        suspend fun discuss(@FieldMap params: Map<String, @JvmSuppressWildcards String?>): JDResponse<JDConsultAppointmentTimeDiscussData>

        @POST("/capi/intake/timeTable/select")
        suspend fun confirmSelectTime(@Body params: Map<String, String?>): JDResponse<JDConsultAppointmentSuccessData>

    }

    suspend fun parseEnter(): JDConsultAppointmentEnterData {
        return api.parseEnter().assertData()
    }

    /**
     * zip is not sent to the server and only controls how each day's times are formatted. gender
     * is sent as the string "true" or "false".
     */
    suspend fun querySelectTime(
        progressId: String?,
        storeId: String?,
        zip: Boolean,
        gender: Boolean
    ): JDConsultAppointmentTimeData {

        val data = api.querySelectTime(
            mapOf(
                "progressId" to progressId,
                "storeId" to storeId,
                "needStatisticsGender" to gender.toString()
            )
        )
            .assertData()

        // formatTimes is called on each day of the returned object, and a null dayList skips this
        // step.
        data.dayList?.forEach {
            it.formatTimes(zip)
        }

        return data
    }

    suspend fun discuss(progressId: String?): JDConsultAppointmentTimeDiscussData {
        return api.discuss(mapOf("progressId" to progressId)).assertData()
    }

    /**
     * A null gender is left out of the body; goodsType is always "intakeApply".
     */
    suspend fun intakeConfirmTime(progressId: String?, timeId: String, gender: Int?): JDConsultAppointmentSuccessData {
        return api.confirmSelectTime(
            mapOf(
                "progressId" to progressId,
                "timeId" to timeId,
                "goodsType" to "intakeApply",
                "gender" to gender?.toString(),
            )
        )
            .assertData()
    }

}
