/*
 * Pairs a non-null score with the optional id returned by the report.
 */
package com.valneno.module.integral.common.model

class JDIntegralReportData(
    val score: Int,//积分值
    val taskUserId: String?,//上报接口返回的id
)
