/*
 * Pairs a footprint's sort record with its status and turns the record's time into a date label.
 */
package com.valneno.module.mine.footprint.model

import java.text.SimpleDateFormat
import java.util.Locale

class JDMineFootprintDetailData(
    val footSort: FootSortData?,
    val status: String?
) {
    /**
     * Caches the first computed label, including the empty one, so the formatter runs only once
     * per instance.
     */
    private var cachedDateText: String? = null

    val dateText: String
        get() {
            cachedDateText?.let {
                return it
            }

            val result: String

            if (footSort != null) {
                val simpleDateFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())

                val today = simpleDateFormat.format(System.currentTimeMillis())

                // timeSort is in seconds, so 1700000000 becomes 1700000000000 ms before
                // formatting.
                val dateText = simpleDateFormat.format(footSort.timeSort * 1000)

                if (dateText == today) result = "今天" else result = dateText
            } else {
                result = ""
            }

            cachedDateText = result

            return result
        }

    class FootSortData(
        val footId: String?,
        val goodsId: String?,
        val timeSort: Long,
    )
}
