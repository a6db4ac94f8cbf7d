/*
 * Loads a product's payment channels, alone or together with coupon data, and polls an order's
 * status. Each public method takes success and failure callbacks. The two payment loaders store
 * their last successful result in payBaseData before calling onSuccess. Coupon data comes from the
 * coupon repository and is attached to the payment data. Order polling waits, queries and retries
 * until the status is no longer 0 or the retries run out.
 */
package com.valneno.module.consult.intake.pay

import android.annotation.SuppressLint
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.consult.intake.pay.bean.JDOrderStatusResult
import com.valneno.module.consult.intake.pay.bean.JDPayBaseData
import com.valneno.module.consult.intake.pay.bean.JDPayCouponData
import com.valneno.module.consult.intake.pay.bean.JDPayProductCouponInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.im.R
import com.open.qskit.net.QSObserver

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDPayBaseVM {

    interface Api {

        @POST("zapi/account/api/paymentList")
        fun paymentList(
            @Query("channelType") channelType: String?
        ): Observable<JDResponse<JDPayBaseData>>

        /**
         * 优惠券-选择优惠券
         */
        @FormUrlEncoded
        @POST("zapi/account/api/chooseCoupon")
        fun chooseCoupon(@FieldMap params: Map<String, String>): Observable<JDResponse<JDPayCouponData>>

        /**
         * The path starts with "/", so Retrofit resolves it from the host root, not under the base
         * URL's path.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/dapi/order/api/status")
        fun queryOrderStatus(@Body params: Map<String, String>): Observable<JDOrderStatusResult>
    }

    /**
     * Stays null until a payment request succeeds, and is overwritten on each later success, with
     * null if the response carried no data.
     */
    var payBaseData: JDPayBaseData? = null
        private set

    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    private val repository: JDCommonCouponRepository = JDCommonCouponRepository()

    /**
     * 请求支付渠道列数据
     */
    fun requestPaymentData(
        info: JDPayProductCouponInfo?,
        onSuccess: (JDPayBaseData?) -> Unit,
        onFail: (Throwable) -> Unit
    ) {

        // An empty channelType is sent when info or its channelType is null.
        api.paymentList(info?.channelType ?: "").task(object : JDObserver<JDPayBaseData>() {
            override fun onFail(error: Throwable) {
                onFail.invoke(error)
            }

            override fun onSuccess(data: JDPayBaseData?) {
                payBaseData = data
                onSuccess.invoke(data)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun paymentAndCouponList(
        info: JDPayProductCouponInfo?,
        onSuccess: (JDPayBaseData?) -> Unit,
        onFail: (Throwable) -> Unit
    ) {

        val payment = api.paymentList(info?.channelType ?: "")

        val coupon = repository.couponObservable(
            info?.category ?: "",
            info?.price ?: 0L,
            info?.productId,
            info?.group
        )

        // Zip emits only after both sources emit, and an error in either one fails the whole
        // request.
        val observable = Observable.zip(
            payment.io(),
            coupon
        ) { payBase, payCoupon ->

            if (!payBase.success) {
                // A payment response without success becomes an error, so the caller's onFail runs
                // even if coupon loading succeeded.
                throw QSObserver.ApiException(StringUtils.getString(R.string.qs_api_error), null)
            }

            // If the payment data is null, the coupon result is dropped and the response is still
            // returned.
            payBase.data?.couponData = payCoupon
            payBase
        }

        observable.task(object : JDObserver<JDPayBaseData>() {
            override fun onFail(error: Throwable) {
                onFail.invoke(error)
            }

            override fun onSuccess(data: JDPayBaseData?) {
                payBaseData = data
                onSuccess.invoke(data)
            }
        })
    }

    //查单节流
    fun queryOrderStatus(
        orderId: String?,
        onSuccess: (JDOrderStatusResult) -> Unit,
        onFail: (Throwable) -> Unit,
    ) {
        // Neither callback runs for a null or empty id.
        if (orderId.isNullOrEmpty()) return

        val observableTimer =
            Observable.timer(2, TimeUnit.SECONDS)

        // Retry resubscribes to the whole chain, so every attempt waits its own 2 seconds.
        val observable = observableTimer.flatMap {
            api.queryOrderStatus(mapOf("requestId" to orderId))
        }
        val response = observable
            .doOnNext {
                // Status 0 counts as pending; throwing makes retry start a new attempt. With
                // retry(9) there are up to 10 attempts, at least 20 seconds in all, and network
                // errors are retried too.
                if (it == null || it.status == 0) {
                    throw RuntimeException()
                } else {
                    //出结果啦
                }

            }
            .retry(9)

        // Only a result with a nonzero status reaches onSuccess; the tenth failure goes to onFail.
        response.task(object : QSObserver<JDOrderStatusResult>() {
            override fun onResponse(response: JDOrderStatusResult) {
                onSuccess.invoke(response)
            }

            override fun onFail(error: Throwable) {
                onFail.invoke(error)
            }
        })
    }

}
