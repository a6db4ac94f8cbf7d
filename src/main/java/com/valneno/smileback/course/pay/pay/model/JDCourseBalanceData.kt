/*
 * Carries a balance-time tip plus payment-result guide data, which can be attached after
 * construction.
 */
package com.valneno.smileback.course.pay.pay.model

import com.valneno.module.course.pay.model.JDCoursePayResultGuideData

data class JDCourseBalanceData(
    val balance_time_tips: String?,
    var guideData: JDCoursePayResultGuideData? = null,
)
