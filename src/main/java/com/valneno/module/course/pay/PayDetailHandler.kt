/*
 * Stores a pay detail response's membership, coupon and payment data in the activity's view model,
 * then refreshes the page.
 */
package com.valneno.module.course.pay

import com.valneno.module.course.pay.model.JDCoursePayDetailData

/**
 * @Description:支付明细渲染
 */
class PayDetailHandler(var mActivity: JDCoursePayActivity) : (JDCoursePayDetailData) -> Unit {
    override fun invoke(data: JDCoursePayDetailData) {
        //会员信息
        mActivity.viewModel.member = data.member.openStatus?.isMember() ?: false
        mActivity.viewModel.oldBoyStatus = data.member.openStatus?.isOldBoy() ?: false
        mActivity.viewModel.memberDetail = data.member

        mActivity.viewModel.apply {
            //优惠券
            coupon = data.coupon
            fullCoupon = data.fullCoupon
            paymentList = data.paymentList
        }

        // Called last so the page sees every value stored above.
        mActivity.setPageInfo()
    }
}
