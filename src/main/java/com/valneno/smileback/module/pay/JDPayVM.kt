package com.valneno.smileback.module.pay

import com.valneno.smileback.base.BaseVM
import com.valneno.smileback.module.pay.pay.model.JDBalance
import com.valneno.smileback.module.pay.pay.model.JDOrder
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Orders of the course payment page: a course (with a specification and a coupon), a group buy
 * and a free course. An order whose payData is present is paid through Ping++; status then tells
 * whether it is paid. Ids of 0 stand for none and are left out.
 */
class JDPayVM : BaseVM() {

    interface Api {
        @GET("/jcourse/v1/order/balance")
        fun balance(
            @Query("product_id") productId: Int,
            @Query("category_id") categoryId: Int,
            @Query("specification_id") specificationId: Int?
        ): Observable<JDResponse<JDBalance>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/order/place")
        fun order(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<JDResponse<JDOrder>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/groupon/order/place")
        fun grouponOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Observable<JDResponse<JDOrder>>

        @GET("/jcourse/v1/order/status")
        fun status(@Query("order_id") orderId: String?): Observable<JDResponse<JDOrder>>
    }

    /**
     * The balance and the coupons that fit the product. When they can't be had the page goes on
     * with no balance and no coupons.
     */
    fun balance(productId: Int, categoryId: Int, specificationId: Int, callback: (JDBalance) -> Unit) {
        api.balance(productId, categoryId, specificationId.takeIf { it != 0 }).task(object : JDObserver<JDBalance>() {
            override fun onSuccess(data: JDBalance?) {
                callback(data ?: JDBalance(0))
            }

            override fun onFail(error: Throwable) {
                callback(JDBalance(0))
            }
        })
    }

    fun order(payType: String, payChannel: String, productId: Int, specificationId: Int, couponId: String?, observer: JDObserver<JDOrder>) {
        val params = params(payType, payChannel, productId, couponId)
        params["specification_id"] = specificationId.takeIf { it != 0 }
        api.order(params).task(observer)
    }

    /**
     * Joins the group grouponGroupId, or opens a new group when it is 0.
     */
    fun grouponOrder(payType: String, payChannel: String, productId: Int, grouponId: Int, grouponGroupId: Int, couponId: String?, observer: JDObserver<JDOrder>) {
        val params = params(payType, payChannel, productId, couponId)
        params["groupon_id"] = grouponId
        params["groupon_group_id"] = grouponGroupId.takeIf { it != 0 }
        api.grouponOrder(params).task(observer)
    }

    fun status(orderId: String?, observer: JDObserver<JDOrder>) {
        api.status(orderId).task(observer)
    }

    companion object {

        private val api: Api by lazy { API_CLIENT2().create(Api::class.java) }

        private fun params(payType: String, payChannel: String, productId: Int, couponId: String?): MutableMap<String, Any?> {
            return mutableMapOf(
                "pay_type" to payType,
                "pay_channel" to payChannel,
                "product_id" to productId,
                "coupon_id" to couponId
            )
        }

        /**
         * A free course is ordered with the balance as the payment, then the order's status is
         * asked for, so the observer hears of the order as the server holds it.
         */
        fun freeReceive(productId: Int, observer: JDObserver<JDOrder>) {
            api.order(params("balance", "balance", productId, null))
                .flatMap {
                    val orderId = it.data?.order_id
                    if (it.success && orderId != null) api.status(orderId) else Observable.just(it)
                }
                .task(observer)
        }
    }
}
