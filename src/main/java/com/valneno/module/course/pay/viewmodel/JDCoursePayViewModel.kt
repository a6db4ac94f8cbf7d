/*
 * Builds the course payment detail by running coupon, member, full-reduction coupon and
 * payment-channel lookups inside execute on detailLiveData, then merging them into one
 * JDCoursePayDetailData. Only the regular coupon lookup starts before the member call. That call
 * runs directly in the block, so the full-reduction and payment lookups start only after it
 * returns. Missing results are replaced with empty default objects.
 */
package com.valneno.module.course.pay.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.repository.JDCommonCouponRepository
import com.valneno.module.course.pay.model.JDCoursePayDetailData
import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.course.pay.repository.JDCoursePayRepository
import com.valneno.module.member.pay.model.JDMemberPayData
import com.valneno.module.member.pay.repository.JDMemberPayRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCoursePayViewModel : ViewModel() {

    private val repository = JDCoursePayRepository()
    private val memberPayRepository = JDMemberPayRepository()
    private val couponRepository = JDCommonCouponRepository()

    val detailLiveData = UiStateLiveData<JDCoursePayDetailData>()

    var member = false
    var oldBoyStatus = false

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException, and detail does not assign them.
     */
    lateinit var memberDetail: JDMemberPayData
    lateinit var coupon: JDCommonCouponData
    lateinit var fullCoupon: JDCommonCouponData
    lateinit var paymentList: JDPayChannelData

    fun detail(
        isMemberCourse: Boolean,
        category: String,
        orderAmount: Long,
        productId: String?,
        group: String?,
        bizElementId: String? = null,
        flashSale: Boolean,
        fullReductionPrice: String? = null
    ) {
        execute(detailLiveData) {

            // Flash-sale orders skip the regular coupon lookup
            val couponAsync = if (flashSale) null else async {
                couponRepository.coupon(category, orderAmount, productId, group, bizElementId)
            }

            // Non-member courses get an empty JDMemberPayData without calling the repository.
            val memberPayData = if (!isMemberCourse) JDMemberPayData() else memberPayRepository.detail()

            // Runs only when fullReductionPrice is neither null nor empty, with the price after the
            // full reduction as the order amount and the other arguments of the regular lookup.
            val fullReductionAsync = fullReductionPrice.takeUnless { it.isNullOrEmpty() }?.let {
                async { couponRepository.coupon(category, it.toLong(), productId, group, bizElementId) }
            }

            val paymentAsync = async {
                repository.paymentList("course", orderAmount, "course", productId)
            }

            // A null result or a skipped lookup becomes an empty default object, so the detail
            // always carries all four parts.
            JDCoursePayDetailData(
                coupon = couponAsync?.await() ?: JDCommonCouponData(),
                member = memberPayData,
                fullCoupon = fullReductionAsync?.await() ?: JDCommonCouponData(),
                paymentList = paymentAsync.await() ?: JDPayChannelData()
            )
        }
    }
}
