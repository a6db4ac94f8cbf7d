package com.valneno.smileback.module.user.model

/**
 * 余额明细
 */
data class JDBalanceDetails(
    val hasNextPage: Boolean? = false, //是否有下一页
    val success: Boolean? = false,
    val pageNum: Int? = 0,
    val pages: Int? = 0,
    val total: Int? = 0,
    val transRecords: List<TransRecordsBean>? = null,
    val rebateTotal: String? //总返利
)
