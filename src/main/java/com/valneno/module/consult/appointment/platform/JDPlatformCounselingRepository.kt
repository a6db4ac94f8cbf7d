package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingChannelInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayCreate
import com.valneno.module.consult.appointment.platform.model.JDCounselingMonthlyPayNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewCreateInfo
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.valneno.module.consult.appointment.platform.model.JDCounselingOrderDetail
import com.valneno.module.consult.appointment.platform.model.JDCounselingTimeData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDPlatformCounselingRepository {

    interface Api {

        @GET("/capi/common/channel/info")
        suspend fun channelInfo(@Query("channelId") channelId: String): JDResponse<JDCounselingChannelInfo>

        /**
         * Returns the body directly, not a JDResponse, so there is no dataOrNull() step.
         */
        @GET("/mapi/counseling/record/new")
        suspend fun counselingNew(
            @Query("expert_id") expertId: String,
            @Query("timeId") time_id: String,
        ): JDCounselingNewData

        @POST("/capi/common/channel/payInfo")
        suspend fun payInfo(@Body map: Map<String, String>): JDResponse<JDCounselingNewData.PayInfo>

        @GET("/mapi/consultant/experts/reservationTimes")
        suspend fun timeData(
            @Query("expert_id") id: String,
            @Query("type_id") type_id: String,
        ): JDResponse<JDCounselingTimeData>

        @POST("/mapi/counseling/record/create")
        suspend fun recordCreate(@Body info: JDCounselingNewCreateInfo): JDResponse<JDCounselingNewCreateInfo.ResultData>

        @POST("/dapi/order/api/detail")
        suspend fun queryOrderDetail(@Body map: Map<String, String>): JDResponse<JDCounselingOrderDetail>

        @POST("/release/payment/order/new")
        suspend fun monthlyPay(@Body map: Map<String, String>): JDCounselingMonthlyPayNewData

        @POST("/release/payment/order/create")
        suspend fun monthlyPayCreate(@Body info: JDCounselingMonthlyPayCreate): JDCounselingNewCreateInfo.Result

    }

    /**
     * The same Api interface is bound to two Retrofit instances. Which instance a wrapper calls
     * decides the host a path is sent to, so each endpoint must be called through its matching
     * instance.
     */
    private val javaApi = JDNetwork.java().create(Api::class.java)

    private val poApi = JDNetwork.po().create(Api::class.java)

    suspend fun counselingNew(expertId: String, timeId: String): JDCounselingNewData {
        return javaApi.counselingNew(expertId, timeId)
    }

    suspend fun timeData(expertId: String, typeId: String) =
        javaApi.timeData(expertId, typeId).response().dataOrNull()

    /**
     * Unlike the !! wrappers, this returns null rather than throwing when no data comes back.
     */
    suspend fun payInfo(expertId: String): JDCounselingNewData.PayInfo? {
        val map = mapOf("csltId" to expertId, "bizType" to "2")
        return javaApi.payInfo(map).response().dataOrNull()
    }

    /**
     * The !! throws NullPointerException when dataOrNull() yields null, so callers of this,
     * queryOrderDetail and channelInfo must handle the failure.
     */
    suspend fun recordCreate(info: JDCounselingNewCreateInfo) =
        javaApi.recordCreate(info).response().dataOrNull()!!

    suspend fun queryOrderDetail(orderId: String) =
        javaApi.queryOrderDetail(mapOf("orderId" to orderId)).response().dataOrNull()!!

    suspend fun channelInfo(channelId: String) =
        javaApi.channelInfo(channelId).response().dataOrNull()!!

    /**
     * Monthly-pay endpoints go through poApi, not javaApi. They return their body directly, with
     * no JDResponse unwrapping.
     */
    suspend fun monthlyPayNew() = poApi.monthlyPay(emptyMap())

    suspend fun monthlyPayCreate(info: JDCounselingMonthlyPayCreate) = poApi.monthlyPayCreate(info)
}
