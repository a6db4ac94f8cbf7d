/*
 * One page of balance records; every field is nullable, and only rebateTotal has no default.
 */
package com.valneno.module.mine.wallet.model

data class JDBalanceDetails(
    val hasNextPage: Boolean? = false,
    val success: Boolean? = false,
    val pageNum: Int? = 0,
    val pages: Int? = 0,
    val total: Int? = 0,
    val transRecords: List<TransRecordsBean>? = null,
    val rebateTotal: String?,
)
