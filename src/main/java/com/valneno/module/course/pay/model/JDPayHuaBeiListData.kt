/*
 * Holds the hbFqDetail response: an optional list of entries, each with Long fee and per-period
 * amounts.
 */
package com.valneno.module.course.pay.model

data class JDPayHuaBeiListData(
    val detailList: List<JDPayHuaBeiData>? = null
) {
    data class JDPayHuaBeiData(
        val totalPoundage: Long,
        val periodPeriodAmount: Long,
        val fqNum: Int,
        val showTotalPoundage: Long
    )
}
