/*
 * Holds one page of balance records plus paging fields and a rebate total; every field except
 * rebateTotal has a default.
 */
package com.valneno.smileback.user.wallet.model

data class JDBalanceDetails(
    val hasNextPage: Boolean? = false,
    val success: Boolean? = false,
    val pageNum: Int? = 0,
    val pages: Int? = 0,
    val total: Int? = 0,
    val transRecords: MutableList<TransRecordsBean>? = null,
    val rebateTotal: String?
) {
}
