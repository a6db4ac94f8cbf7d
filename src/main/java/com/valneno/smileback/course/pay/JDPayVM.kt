package com.valneno.smileback.course.pay

import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.model.JDShopCartOrderCoupon
import com.valneno.module.course.pay.model.JDCoursePayResultGuideData
import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayCalculateBodyReq
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayCalculateData
import com.valneno.module.course.shopcart.model.JDCourseShopCartProductData
import com.valneno.smileback.course.pay.pay.model.JDCourseBalanceData
import com.valneno.smileback.course.pay.pay.model.JDOrder
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * Course orders: a single course (also free ones, paid by "balance"), a group buy and the
 * shopping cart. Each order answers a JDOrder whose payData, when present, is paid through
 * Ping++; status then tells whether the order is paid.
 */
class JDPayVM {

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v1/order/place")
        fun order(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<JDResponse<JDOrder>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v1/groupon/order/place")
        fun grouponOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<JDResponse<JDOrder>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v2/course/shoppingCart/order/place")
        fun shopCartOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<JDResponse<JDOrder>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jcourse/v2/course/order/calculatePrice")
        fun calculate(@Body body: JDCourseShopCartPayCalculateBodyReq): Observable<JDResponse<JDCourseShopCartPayCalculateData>>

        @GET("jcourse/v1/order/status")
        fun status(@Query("order_id") orderId: String?): Observable<JDResponse<JDOrder>>

        @GET("jcourse/v1/order/paid/balanceTips")
        fun balanceTips(@Query("course_order_id") courseOrderId: String): Observable<JDResponse<JDCourseBalanceData>>

        @GET("jcourse/v1/order/paid/guide")
        fun guide(@Query("course_id") courseId: String): Observable<JDResponse<JDCoursePayResultGuideData>>
    }

    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * One course. A coupon, member rights and the flash sale apply only when given; isMember buys
     * the membership card along with the course. The Huabei instalment fields go with a Huabei
     * channel.
     */
    fun order(
        payType: String,
        payChannel: String,
        productId: String?,
        specificationId: String?,
        couponId: String?,
        isMember: Boolean,
        memberRights: String?,
        flashSale: Boolean,
        flashId: String?,
        isTailPayment: Boolean?,
        utmMap: Map<String, String>?,
        couponScene: Int?,
        utmSource: Int?,
        cardAmount: String?,
        useCards: List<JDPayChannelData.JDPayCardEntity>?,
        fqNum: Int?,
        totalPoundage: Long?,
        periodPeriodAmount: Long?,
        callback: JDObserver<JDOrder>
    ) {
        val params = payParams(payType, payChannel, cardAmount, useCards, fqNum, totalPoundage, periodPeriodAmount, utmMap)
        params["product_id"] = productId
        params["specification_id"] = specificationId
        params["coupon_id"] = couponId
        params["is_member"] = isMember
        params["member_rights"] = memberRights
        params["flash_sale"] = flashSale
        params["flash_id"] = if (flashSale) flashId else null
        params["is_tail_payment"] = isTailPayment
        params["coupon_scene"] = couponScene
        params["utm_source"] = utmSource
        api.order(params).task(callback)
    }

    /**
     * Joins the group grouponGroupId of the group buy grouponId, or opens a new group when it is
     * null.
     */
    fun grouponOrder(
        payType: String,
        payChannel: String,
        productId: String?,
        grouponId: String?,
        grouponGroupId: String?,
        cardAmount: String?,
        useCards: List<JDPayChannelData.JDPayCardEntity>?,
        fqNum: Int?,
        totalPoundage: Long?,
        periodPeriodAmount: Long?,
        utmMap: Map<String, String>?,
        callback: JDObserver<JDOrder>
    ) {
        val params = payParams(payType, payChannel, cardAmount, useCards, fqNum, totalPoundage, periodPeriodAmount, utmMap)
        params["product_id"] = productId
        params["groupon_id"] = grouponId
        params["groupon_group_id"] = grouponGroupId
        api.grouponOrder(params).task(callback)
    }

    /**
     * The courses of the shopping cart in one order. discountType: 0 none or coupon, 1 full
     * reduction, 2 membership.
     */
    fun shopCartOrder(
        payChannel: String,
        coupon: JDShopCartOrderCoupon,
        details: List<JDCourseShopCartProductData>?,
        discountType: Int,
        orderPage: Int,
        payType: String,
        cardAmount: String?,
        useCards: List<JDPayChannelData.JDPayCardEntity>?,
        utmMap: Map<String, String>?,
        callback: JDObserver<JDOrder>
    ) {
        val params = payParams(payType, payChannel, cardAmount, useCards, null, null, null, utmMap)
        params["cart_coupon"] = coupon
        params["details"] = details
        params["discount_type"] = discountType
        params["order_page"] = orderPage
        api.shopCartOrder(params).task(callback)
    }

    /**
     * Price of the shopping cart with a coupon or the full reduction, worked out by the server.
     * The callback gets (true, price, null) or (false, null, message).
     */
    fun calculate(
        coupon: JDCommonCouponItemData?,
        details: List<JDCourseShopCartProductData>?,
        selectedFullReduction: Boolean,
        callback: (success: Boolean, data: JDCourseShopCartPayCalculateData?, error: String?) -> Unit
    ) {
        val body = JDCourseShopCartPayCalculateBodyReq(coupon, details?.toMutableList(), selectedFullReduction)
        api.calculate(body).task(object : JDObserver<JDCourseShopCartPayCalculateData>() {
            override fun onSuccess(data: JDCourseShopCartPayCalculateData?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error.message)
            }
        })
    }

    /**
     * Asks for the order until it is paid or timed out, at most STATUS_TIMES times STATUS_DELAY
     * seconds apart, as the payment may reach the server after the app hears of it.
     */
    fun status(orderId: String?, callback: JDObserver<JDOrder>) {
        var times = 0
        Observable.defer { api.status(orderId) }
            .flatMap {
                val order = it.data
                if (it.success && order != null && !order.paid && !order.timeout && ++times < STATUS_TIMES) {
                    Observable.error(NotPaidYet())
                } else {
                    Observable.just(it)
                }
            }
            .retryWhen { errors ->
                errors.flatMap {
                    if (it is NotPaidYet) Observable.timer(STATUS_DELAY, TimeUnit.SECONDS) else Observable.error(it)
                }
            }
            .task(callback)
    }

    /**
     * What the result page shows after paying: the tips of a deposit (by course order id) and the
     * guide of the course; a missing guide leaves guideData null.
     */
    fun paidGuideData(courseOrderId: String, courseId: String, observer: JDObserver<JDCourseBalanceData?>) {
        Observable.zip(
            api.balanceTips(courseOrderId).io(),
            api.guide(courseId).map { it.data ?: NO_GUIDE }.onErrorReturn { NO_GUIDE }.io(),
            BiFunction<JDResponse<JDCourseBalanceData>, JDCoursePayResultGuideData, JDResponse<JDCourseBalanceData?>> { tips, guide ->
                tips.data?.guideData = guide.takeIf { it !== NO_GUIDE }
                @Suppress("UNCHECKED_CAST")
                tips as JDResponse<JDCourseBalanceData?>
            }
        ).task(observer)
    }

    private fun payParams(
        payType: String,
        payChannel: String,
        cardAmount: String?,
        useCards: List<JDPayChannelData.JDPayCardEntity>?,
        fqNum: Int?,
        totalPoundage: Long?,
        periodPeriodAmount: Long?,
        utmMap: Map<String, String>?
    ): MutableMap<String, Any?> {
        return mutableMapOf(
            "pay_type" to payType,
            "pay_channel" to payChannel,
            "card_amount" to cardAmount,
            "use_cards" to useCards,
            "fq_num" to fqNum,
            "total_poundage" to totalPoundage,
            "period_period_amount" to periodPeriodAmount,
            "utm" to utmMap
        )
    }

    private class NotPaidYet : RuntimeException()

    companion object {
        private const val STATUS_TIMES = 5
        private const val STATUS_DELAY = 1L
        private val NO_GUIDE = JDCoursePayResultGuideData(null, null, null, null, null, null, null)
    }
}
