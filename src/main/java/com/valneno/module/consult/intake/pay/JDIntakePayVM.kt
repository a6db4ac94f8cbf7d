/*
 * ViewModel behind the intake payment step. It loads payment channels and coupons together into
 * `liveData` and pre-selects a coupon in `selectCoupon`, which callers may change before paying.
 * `payNow` builds an order request from device, app and UTM data, and `queryOrderStatus` polls the
 * order until it is paid. Each of the last two returns its own `UiStateLiveData`.
 */
package com.valneno.module.consult.intake.pay

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.common.coupon.model.JDCommonCouponItemData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderBaseReqBean
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderEntity
import com.valneno.module.consult.intake.form.bean.IntakeCreateOrderPayInfo
import com.valneno.module.consult.intake.pay.bean.IntakeOrderPayEntity
import com.valneno.module.consult.intake.pay.bean.JDIntakePayChannelAndCouponData
import com.valneno.module.consult.intake.pay.bean.JDOrderStatusResult
import com.valneno.module.consult.pay.JDConsultPayChannelRepository
import com.open.qskit.QSApp
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.tracker.QSTracker
import kotlinx.coroutines.delay

class JDIntakePayVM: ViewModel() {
    private val repository = JDOnlineIntakePayVM.Repository()
    internal val payChannelRepository = JDConsultPayChannelRepository()
    internal val couponRepository = JDCommonCouponRepository()

    val liveData = UiStateLiveData<JDIntakePayChannelAndCouponData>()

    var orderId: String? = null
    var selectCoupon: JDCommonCouponItemData? = null

    fun loadPaymentAndCoupon(price: Long, type: String?, goodsTypeId: String?) {
        execute(liveData) {

            // Both requests start before either is awaited, so they run concurrently and the wait
            // lasts as long as the slower one.
            val payListTask = async {
                // A null `type` falls back to "intake"; the second argument is always "intake".
                payChannelRepository.paymentList(type ?: "intake", "intake", price)
            }

            val couponTask = async {
                couponRepository.coupon(type ?: "intake", price, goodsTypeId, null)
            }

            val payList = payListTask.await()
            val couponData = couponTask.await()

            // The first usable coupon is pre-selected. If `usableList` is null or empty,
            // `selectCoupon` becomes null and no coupon is applied.
            selectCoupon = couponData.usableList?.firstOrNull()

            JDIntakePayChannelAndCouponData(payList, couponData)
        }
    }

    fun payNow(
        payInfo: IntakeCreateOrderPayInfo,
        goodsTypeId: String?, productId: String?, remark: String?, gender: Int?,
        utmSource: String?, utmMedium: String?, utmTerm: String?, utmCampaign: String?
    ): UiStateLiveData<IntakeOrderPayEntity> {
        // These UTM values come from the tracker's link map, separate from the caller's UTM
        // parameters; both sets go into the request.
        val utmSource1 = QSTracker.getLinkUtmMap()?.get("utm_source")
        val utmMedium1 = QSTracker.getLinkUtmMap()?.get("utm_medium")
        val utmCampaign1 = QSTracker.getLinkUtmMap()?.get("utm_campaign")
        val utmContent1 = QSTracker.getLinkUtmMap()?.get("utm_content")
        val utmTerm1 = QSTracker.getLinkUtmMap()?.get("utm_term")
        // Arguments are positional: the link values come first in source, medium, campaign,
        // content, term order, then the caller's in source, medium, term, campaign order.
        val baseReqBean = IntakeCreateOrderBaseReqBean(
            NetworkUtils.getIPAddress(true), "Android", QSApp.getAppVersionName(),
            utmSource1, utmMedium1, utmCampaign1, utmContent1, utmTerm1,
            utmSource, utmMedium, utmTerm, utmCampaign
        )

        val entity = IntakeCreateOrderEntity(
            baseReqBean,
            goodsTypeId,
            productId,
            payInfo,
            remark,
            gender
        )
        return execute {
            repository.intakePay(entity)
        }
    }

    fun queryOrderStatus(orderId: String): UiStateLiveData<JDOrderStatusResult> {
        return execute {
            // Polls up to 10 times, 2s apart, until the order is paid; the last attempt's result or error is final
            var lastStatus: JDOrderStatusResult? = null
            for (i in 0..9) {
                try {
                    // The first attempt runs at once, so waiting totals at most 9 × 2000 ms = 18
                    // s.
                    if (i != 0) {
                        delay(2000)
                    }
                    val result = repository.queryOrderStatus(orderId)
                    lastStatus = result
                    if (i == 9 || result.isPaySuccess()) {
                        break
                    }
                } catch (e: Throwable) {
                    // Failures before the tenth attempt are swallowed and the loop tries again.
                    if (i== 9) {
                        throw e
                    }
                }
            }
            // This line is reached only after a successful query stored a result, because a
            // failure on the last attempt is rethrown above. So `lastStatus` is non-null here.
            lastStatus!!
        }
    }
}
