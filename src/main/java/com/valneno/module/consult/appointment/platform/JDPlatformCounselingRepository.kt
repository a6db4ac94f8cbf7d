/*
 * Wraps the HTTP endpoints for booking a counseling session with an expert: booking data,
 * reservation times, pay info, payment channel, order detail, record creation and monthly-pay
 * orders, plus a coupon lookup. Low-level methods call the Retrofit proxies. The named
 * higher-level methods take the expert from the mutable expertId field, so it must be set before
 * they run. JDResponse bodies are unwrapped with response().dataOrNull(): timeData and payInfo
 * return null on missing data, while recordCreate, queryOrderDetail and channelInfo use !! and
 * throw instead.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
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
        suspend fun channelInfo(@Query("channelId") channelId: String?): JDResponse<JDCounselingChannelInfo>

        /**
         * Unlike most endpoints here, this returns the body type directly rather than a
         * JDResponse, so there is no dataOrNull unwrapping for callers.
         */
        @GET("/mapi/counseling/record/new")
        suspend fun counselingNew(
            @Query("expert_id") expertId: String,
            @Query("timeId") time_id: String?,
        ): JDCounselingNewData

        @POST("/capi/common/channel/payInfo")
        suspend fun payInfo(@Body map: Map<String, String>): JDResponse<JDCounselingNewData.PayInfo>

        @GET("/mapi/consultant/experts/reservationTimes")
        suspend fun timeData(
            @Query("expert_id") id: String,
            @Query("type_id") type_id: String?,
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
     * Both proxies implement the same Api interface against different clients; only monthlyPayNew
     * and monthlyPayCreate go through poApi, everything else uses javaApi.
     */
    private val javaApi = JDNetwork.java().create(Api::class.java)

    private val poApi = JDNetwork.po().create(Api::class.java)

    /** 预约的咨询师ID，[JDPlatformCounselingVM.parseIntentParams] 解析入参时设置 */
    var expertId: String = ""

    /**
     * Owned by this repository and used only by couponDataFor.
     */
    private val couponRepository = JDCommonCouponRepository()

    suspend fun counselingNew(expertId: String, timeId: String?): JDCounselingNewData {
        return javaApi.counselingNew(expertId, timeId)
    }

    suspend fun timeData(expertId: String, typeId: String?) =
        javaApi.timeData(expertId, typeId).response().dataOrNull()

    suspend fun payInfo(expertId: String): JDCounselingNewData.PayInfo? {
        // bizType is fixed at "2" for every pay-info request made here.
        val map = mapOf("csltId" to expertId, "bizType" to "2")
        return javaApi.payInfo(map).response().dataOrNull()
    }

    suspend fun recordCreate(info: JDCounselingNewCreateInfo) =
        javaApi.recordCreate(info).response().dataOrNull()!!

    suspend fun queryOrderDetail(orderId: String) =
        javaApi.queryOrderDetail(mapOf("orderId" to orderId)).response().dataOrNull()!!

    suspend fun channelInfo(channelId: String?) =
        javaApi.channelInfo(channelId).response().dataOrNull()!!

    /**
     * Sends an empty body map; the response object is returned as is, without unwrapping.
     */
    suspend fun monthlyPayNew() = poApi.monthlyPay(emptyMap())

    suspend fun monthlyPayCreate(info: JDCounselingMonthlyPayCreate) = poApi.monthlyPayCreate(info)

    /*
    * 获取咨询数据
    * */
    suspend fun counselingNewData(timeId: String?): JDCounselingNewData {
        // Uses the stored expertId rather than a parameter.
        return counselingNew(expertId, timeId)
    }

    /*
    * 获取时间数据
    * */
    suspend fun counselingTimeData(counselingNewData: JDCounselingNewData): JDCounselingTimeData? {
        // If data or expert is null, the type id is null; Retrofit then leaves type_id out of the
        // query string.
        val expert = counselingNewData.data?.expert
        return timeData(expertId, expert?.supportTimeTypeId)
    }

    /*
    * 【订单确认页】获取支付信息
    * */
    suspend fun confirmPayInfo(): JDCounselingNewData.PayInfo? {
        return payInfo(expertId)
    }

    /*
    * 【订单确认页】支付渠道信息
    * */
    suspend fun confirmChannelInfo(
        payInfo: JDCounselingNewData.PayInfo?
    ): JDCounselingChannelInfo {
        // A null payInfo or channelId is passed through, but channelInfo still throws if the
        // response carries no data.
        return channelInfo(payInfo?.channelId)
    }

    /*
    * 【订单确认页】获取时间数据
    * */
    suspend fun confirmTimeData(data: JDCounselingNewData.JDCounselingFirst): JDCounselingTimeData? {
        // Same timeData request as counselingTimeData, reading the type id from the first-visit
        // wrapper's newData instead.
        return timeData(expertId, data.newData?.expert?.supportTimeTypeId)
    }

    /*
    * 【订单确认页】 获取个人优惠券数据信息
    * */
    suspend fun couponDataFor(amount: Long): JDCommonCouponData {
        // The coupon query is scoped by the fixed "counseling" tag, the given amount and the
        // current expertId; the last argument is always null here.
        return couponRepository.coupon("counseling", amount, expertId, null)
    }

    suspend fun renewSelectTimeData(renew: JDCounselingNewData.JDCounselingRenew): JDCounselingTimeData? {
        // Renewal variant: reads the type id from the renew wrapper's newData, which may be null.
        return timeData(expertId, renew.newData?.expert?.supportTimeTypeId)
    }

    /**
     * This is the same call as renewConfirmPayInfo, and both read only expertId.
     */
    suspend fun renewSelectPayInfo(): JDCounselingNewData.PayInfo? {
        return payInfo(expertId)
    }

    suspend fun renewConfirmTimeData(newData: JDCounselingNewData.DataInner?): JDCounselingTimeData? {
        // Here the inner data is passed directly and may itself be null.
        return timeData(expertId, newData?.expert?.supportTimeTypeId)
    }

    suspend fun renewConfirmPayInfo(): JDCounselingNewData.PayInfo? {
        return payInfo(expertId)
    }

    /*
    * 获取调配所用的渠道信息
    * */
    suspend fun coordinateChannelInfo(channelNum: String): JDCounselingChannelInfo {
        // channelNum is non-null here, unlike confirmChannelInfo, which can pass null.
        return channelInfo(channelNum)
    }
}
