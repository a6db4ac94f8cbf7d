/*
 * Wraps four intake-appointment endpoints behind suspend calls that each return the unwrapped data
 * of a JDResponse. Every method passes the Retrofit result through response(...).dataOrNull()
 * followed by !!, so a call whose data comes back null throws a NullPointerException to the caller
 * rather than returning null. Parameters are sent as string maps, and the time list is
 * post-processed in place before it is handed back.
 */
package com.valneno.module.consult.intake.appointment.intake

import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

class JDConsultAppointmentIntakeRepository {

  /**
   * A single Retrofit proxy for the Api interface below, created once per repository instance and
   * shared by every call.
   */
  private val api = JDNetwork.java().create(Api::class.java)

  suspend fun parseEnter() = response(api.parseEnter()).dataOrNull()!!

  suspend fun querySelectTime(
    progressId: String?, assessmentType: String?, storeId: String?,
    zip: Boolean, gender: Boolean
  ): JDConsultAppointmentTimeData {
    // zip is never sent to the server; it only controls how each day's times are formatted after
    // the call returns, while the Boolean gender goes out as the string true or false.
    return response(api.querySelectTime(
      mapOf(
        "progressId" to progressId,
        "storeId" to storeId,
        "assessmentType" to assessmentType,
        "needStatisticsGender" to gender.toString()
      )
    )).dataOrNull()!!.apply { dayList?.forEach { it.formatTimes(zip) } }
  }

  suspend fun discuss(progressId: String?): JDConsultAppointmentTimeDiscussData {
    return response(api.discuss(mapOf("progressId" to progressId))).dataOrNull()!!
  }

  suspend fun intakeConfirmTime(
    progressId: String?,
    timeId: String?,
    gender: Int?
  ): JDConsultAppointmentSuccessData {
    // goodsType is always intakeApply, and a null gender is left out of the body.
    return response(
      api.confirmSelectTime(
        mapOf(
          "progressId" to progressId,
          "timeId" to timeId,
          "goodsType" to "intakeApply",
          "gender" to gender?.toString()
        )
      )
    ).dataOrNull()!!
  }

  interface Api {
    @GET("/capi/intake/progress/firstEnter")
    suspend fun parseEnter(): JDResponse<JDConsultAppointmentEnterData>

    @POST("/capi/intake/timeTable/list")
    suspend fun querySelectTime(
      @Body params: Map<String, String?>
    ): JDResponse<JDConsultAppointmentTimeData>

    /**
     * Unlike the two other POSTs, discuss sends its map as form-encoded fields rather than as a
     * request body.
     */
    @FormUrlEncoded
    @POST("/capi/intake/timeTable/discuss")
    suspend fun discuss(
      @FieldMap params: Map<String, String?>
    ): JDResponse<JDConsultAppointmentTimeDiscussData>

    @POST("/capi/intake/timeTable/select")
    suspend fun confirmSelectTime(
      @Body params: Map<String, String?>
    ): JDResponse<JDConsultAppointmentSuccessData>
  }
}
