/*
 * Holds one page of card data plus the balance and the valid and invalid totals. pageNum,
 * hasNextPage and records are exposed through the ApiPage interface, and each Record builds its
 * own validity text.
 */
package com.valneno.module.mine.card

import com.open.qskit.mvvm.core.ApiPage
import java.text.SimpleDateFormat

class JDMineCardData(
    val hasNextPage: Boolean,
    val pageNum: Int,
    val pages: Int,
    val balance: Long,
    val validTotal: Int,
    val invalidTotal: Int,
    val total: Int,
    val records: List<Record>
) : ApiPage<JDMineCardData.Record> {
    override fun page(): Int {
        return pageNum
    }

    override fun hasMore(): Boolean {
        return hasNextPage
    }

    override fun list(): List<Record> {
        return records
    }

    class Record(
        val name: String,
        val description: String,
        val balance: Long,
        val denomination: Long,
        val timeDesc: String?,
        val effDate: Long,
        val expDate: Long
    ) {
        /**
         * Returns timeDesc when it has text; otherwise it formats effDate and expDate as epoch
         * milliseconds with pattern yyyy.MM.dd in the default time zone.
         */
        fun expirationDateText(): String {
            if (timeDesc.isNullOrBlank()) {
                val format = SimpleDateFormat("yyyy.MM.dd")
                return "有效期 ${format.format(effDate)}-${format.format(expDate)}"
            }
            return timeDesc
        }
    }
}
