/*
 * Links the testing and order ids to a scale product id and its result; every field defaults to
 * null.
 */
package com.valneno.module.consult.intake.center.bean

import com.valneno.module.testing.scale.bean.JDTestResultData

data class JDIntakeTestingData(
    val testingId: String? = null,
    val testingOrderId: String? = null,
    val productId: String? = null,//量表产品id
    //测量结果
    val testingReport: JDTestResultData? = null,
)
