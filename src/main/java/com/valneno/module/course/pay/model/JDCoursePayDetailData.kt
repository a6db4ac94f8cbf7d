/*
 * Groups the parts of a course payment detail response. These are a special coupon, member benefit
 * data, a second coupon object read from the coupons key, and the payment channel data, and none
 * of them is nullable.
 */
package com.valneno.module.course.pay.model

import com.google.gson.annotations.SerializedName
import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.member.pay.model.JDMemberPayData

class JDCoursePayDetailData(
    @SerializedName("special_coupon") val coupon: JDCommonCouponData,
    @SerializedName("benefit") val member: JDMemberPayData,
    @SerializedName("coupons") val fullCoupon: JDCommonCouponData,
    @SerializedName("payment_list") val paymentList: JDPayChannelData)
