/*
 * View model for an intake payment screen: it loads the apply info with its prices, places the
 * order and polls the order status afterwards. queryPrice fetches the apply info first, then loads
 * payment channels and, unless special pricing applies, coupons, attaching both to the apply info
 * and preselecting a coupon. The nested Repository wraps a Retrofit Api created lazily from
 * JDNetwork, and each public method runs its request inside execute.
 */
package com.valneno.module.consult.intake.pay

import androidx.lifecycle.ViewModel
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderEntity
import com.valneno.module.consult.intake.pay.bean.IntakeOrderPayEntity
import com.valneno.module.consult.intake.pay.bean.JDIntakeApplyInfo
import com.valneno.module.consult.intake.pay.bean.JDOrderStatusResult
import com.valneno.module.consult.pay.JDConsultPayChannelRepository
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import kotlinx.coroutines.delay
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class JDOnlineIntakePayVM : ViewModel() {

    var orderId: String? = null

    val repository: Repository = Repository()
    val payChannelRepository = JDConsultPayChannelRepository()

    val couponRepository = JDCommonCouponRepository()
    /**
     * Overwritten on every queryPrice run with the first usable coupon, or null when coupons were
     * skipped or none are usable.
     */
    var selectCoupon: JDCommonCouponItemData? = null

    fun payNow(info: IntakeCreateOrderEntity): UiStateLiveData<IntakeOrderPayEntity> {
        return execute {
            repository.intakePay(info)
        }
    }

    val liveData = UiStateLiveData<JDIntakeApplyInfo>()
    fun queryPrice() {
        execute(liveData) {
            // Awaited at once, so the apply info is in hand before the channel and coupon requests
            // start, since both need its goodsType and payPrice.
            val intakeApply = async {
                val intakeApply = repository.intakeApply()
                intakeApply
            }.await()

            // Missing fields fall back to the type "intakeApply" and a price of 0.
            val goodsType = intakeApply.goodsType ?: "intakeApply"
            val payPrice = intakeApply.payPrice ?: 0L
            // EAP or friend pricing skips loading coupons
            val cache4Coupon = intakeApply.eapPrice != null || intakeApply.friendPrice == true

            val loadPayChannelAsync = async {
                payChannelRepository.paymentList(goodsType, "intake", payPrice)
            }

            // Stays null when coupons are skipped, which makes couponData and selectCoupon null
            // below.
            val loadCouponAsync = if (cache4Coupon) null else async {
                couponRepository.coupon(goodsType, payPrice, intakeApply.goodsTypeId, null)
            }

            // Both requests are already running, so they overlap; the two awaits only collect
            // their results.
            val payChannelData = loadPayChannelAsync.await()
            val couponData = loadCouponAsync?.await()
            intakeApply.payChannelData = payChannelData
            intakeApply.couponData = couponData
            selectCoupon = couponData?.usableList?.firstOrNull()

            intakeApply
        }
    }

    fun loadTimeInfo4TimeId(timeId: String?): UiStateLiveData<String?> {
        return execute {
            repository.timeInterval4Id(timeId)
        }
    }

    class Repository {
        private val api by lazy {
            JDNetwork.java()
                .create(Api::class.java)
        }

        suspend fun intakePay(@Body info: IntakeCreateOrderEntity): IntakeOrderPayEntity {
            // The !! throws a NullPointerException when dataOrNull returns null, so a response
            // without data fails the execute block.
            return api.intakePay(info).response().dataOrNull()!!
        }

        suspend fun intakeApply(): JDIntakeApplyInfo {
            return api.intakeApply().response().dataOrNull()!!
        }

        suspend fun timeInterval4Id(timeId: String?): String? {
            // No !! here: a missing time interval comes back as null.
            return api.timeListAll(timeId).response().dataOrNull()
        }

        suspend fun queryOrderStatus(orderId: String): JDOrderStatusResult {
            // This endpoint returns the status result directly, with no JDResponse wrapper; the
            // body is sent as {"requestId": orderId}.
            return api.queryOrderStatus(mapOf("requestId" to orderId))
        }
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/order/place")
        suspend fun intakePay(@Body info: IntakeCreateOrderEntity): JDResponse<IntakeOrderPayEntity>

        @GET("/capi/intake/apply")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun intakeApply(): JDResponse<JDIntakeApplyInfo>

        @GET("/capi/intake/timeTable/info/{timeId}")
        suspend fun timeListAll(
            @Path("timeId") timeId: String?,
        ): JDResponse<String>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/dapi/order/api/status")
        suspend fun queryOrderStatus(@Body map: Map<String, String>): JDOrderStatusResult
    }

    // Polls the order status until payment succeeds or the last attempt is reached
    fun queryOrderStatus(orderId: String): UiStateLiveData<JDOrderStatusResult> {
        return execute {
            // Up to 10 requests with a 2 second wait before every one after the first, so the last
            // request starts about 18 seconds after the first, plus request time. The tenth result
            // is returned even if not paid, and errors are swallowed except on the tenth attempt.
            val totalCount = 10
            for (i in 0 until totalCount) {
                try {
                    if (i != 0) {
                        delay(2 * 1000L)
                    }
                    val result = repository.queryOrderStatus(orderId)
                    if (i == totalCount - 1 || result.isPaySuccess()) {
                        return@execute result
                    }
                } catch (ex: Throwable) {
                    if (i == totalCount - 1) {
                        throw ex
                    }
                }
            }
            // Only reached if the loop ends without returning or throwing, which the last-attempt
            // checks above prevent.
            throw RuntimeException()
        }
    }
}
