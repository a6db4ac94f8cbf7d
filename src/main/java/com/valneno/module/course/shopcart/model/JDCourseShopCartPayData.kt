/*
 * Groups the shop detail, member payment data and payment channels, all required, into one value.
 */
package com.valneno.module.course.shopcart.model

import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.member.pay.model.JDMemberPayData

data class JDCourseShopCartPayData(
    val shopDetail: JDCourseShopCartPayDetailData,
    val member: JDMemberPayData,
    val paymentList: JDPayChannelData
)
