/*
 * Asks the coupon endpoint for the best coupon for an order by form-posting the category, the
 * amount and a one-item JSON product list. The suspend coupon call makes the request and unwraps
 * the response data. couponObservable runs that same call inside runBlocking within an
 * Observable.create body, wrapped by io, so Rx callers get one item followed by completion.
 */
package com.valneno.module.common.coupon.repository

import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.mvvm.core.response
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class JDCommonCouponRepository {

    interface Api {

        @FormUrlEncoded
        @POST("/zapi/account/api/coupon/bestChoose")
        suspend fun usersStatus(
            @FieldMap data: Map<String, @JvmSuppressWildcards Any>
        ): JDResponse<JDCommonCouponData>
    }

    /**
     * The Retrofit proxy is created once per repository instance from the client that
     * JDNetwork.java() returns.
     */
    private val api: Api = JDNetwork.java().create(Api::class.java)

    fun couponObservable(
        category: String,
        orderAmount: Long,
        productId: String?,
        group: String?,
        bizElementId: String? = null
    ): Observable<JDCommonCouponData> {
        // runBlocking holds the subscribing thread until coupon returns. If coupon throws,
        // Observable.create sends the exception to onError, and onComplete is not reached.
        return io(Observable.create<JDCommonCouponData> { emitter ->
            emitter.onNext(
                runBlocking {
                    coupon(category, orderAmount, productId, group, bizElementId)
                }
            )
            emitter.onComplete()
        })
    }

    suspend fun coupon(
        category: String,
        orderAmount: Long,
        productId: String?,
        group: String?,
        bizElementId: String? = null
    ): JDCommonCouponData {
        // dataOrNull()!! turns a response with no data into a NullPointerException, so callers get
        // either a non-null result or an exception.
        return response(
            api.usersStatus(
                data = mutableMapOf<String, Any>().apply {
                    this["category"] = category
                    this["orderAmount"] = orderAmount
                    // Null arguments are left out of the map instead of being sent as null. For
                    // example, productId "p1", group null and bizElementId "b2" give
                    // [{"productId":"p1","bizElementId":"b2"}]. If all three are null, the string
                    // is [{}].
                    this["groupsProducts"] = GsonUtils.toJson(listOf(mutableMapOf<String, String>().apply {
                        if (productId != null) {
                            this["productId"] = productId
                        }
                        if (group != null) {
                            this["group"] = group
                        }
                        if (bizElementId != null) {
                            this["bizElementId"] = bizElementId
                        }
                    }))
                }
            )
        ).dataOrNull()!!
    }
}
