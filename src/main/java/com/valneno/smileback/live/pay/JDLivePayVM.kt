/*
 * Wraps the live-room payment endpoints in Rx streams and hands each result to the caller's
 * observer through task. Loading the payment list is paired with a coupon lookup so the observer
 * gets one LivePayData with coupons attached. Placing an order passes straight through. Order
 * status is polled after a delay and retried while the order is still pending.
 */
package com.valneno.smileback.live.pay

import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.smileback.live.pay.pay.model.JDLiveOrderStatus
import com.valneno.smileback.live.pay.pay.model.JDLivePayResult
import com.valneno.smileback.live.pay.pay.model.JDLiveProductInfo
import com.valneno.smileback.live.pay.pay.model.LivePayData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

class JDLivePayVM {

    interface Api {
        @POST("zapi/account/api/paymentList")
        fun paymentList(): Observable<JDResponse<LivePayData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/order/place")
        fun place(@Body map: Map<String, String>): Observable<JDResponse<JDLivePayResult>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("lapi/v1/order/detail ")
        fun queryOrderStatus(@Body map: Map<String, String>): Observable<JDResponse<JDLiveOrderStatus>>
    }

    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }

    private val repository = JDCommonCouponRepository()

    /**
     * Zip emits only once both sources emit. A payment-list error or null data becomes an empty
     * LivePayData, so the payment list alone never fails the zip. The coupon result is then
     * written onto that object.
     */
    fun paymentAndCouponList(productInfo: JDLiveProductInfo, observer: QSObserver<LivePayData>) {
        Observable.zip(
            api.paymentList()
                .map { t -> t.data ?: LivePayData(0, 0, listOf(), null) }
                .onErrorReturn { LivePayData(0, 0, listOf(), null) }
                .io(),
            repository.couponObservable("live", productInfo.price, productInfo.liveRoomId, "1"),
            BiFunction { payData, couponData ->
                payData.couponData = couponData
                return@BiFunction payData
            }).task(observer)
    }

    fun pay(params: Map<String, String>, observer: JDObserver<JDLivePayResult>) {
        api.place(params).task(observer)
    }

    fun queryOrder(orderId: String, observer: JDObserver<JDLiveOrderStatus>) {
        // The lambda captures retryTimes, so it keeps counting across resubscriptions instead of
        // resetting on each poll.
        var retryTimes = 0
        val pp = mutableMapOf<String, String>()
        pp.put("orderId", orderId)
        // Poll the order status; while it is still pending, throw to trigger a retry
        val ob = Observable.timer(2, TimeUnit.SECONDS)
            .flatMap { api.queryOrderStatus(pp) }
            .doOnNext {
                // Status 0 counts as pending. Throwing sends the error to retry, which
                // resubscribes from the timer, so each new poll waits another 2 seconds. Any other
                // status passes on to the observer.
                val needRetry = it.data?.status == 0
                if (needRetry && retryTimes < 10) {
                    retryTimes++
                    throw RuntimeException()
                }
            }
            .retry(10 - 1)
        ob.task(observer)
    }
}
