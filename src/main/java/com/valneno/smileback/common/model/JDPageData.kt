/*
 * Wraps one page of results for ApiPage: page() returns current, list() returns records, and
 * hasMore holds while current is below pages.
 */
package com.valneno.smileback.common.model

import com.open.qskit.mvvm.core.ApiPage

data class JDPageData<T>(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<T>?
) : ApiPage<T> {

    override fun page(): Int {
        return current
    }

    override fun hasMore(): Boolean {
        // For example, current 2 of pages 3 gives true, and 3 of 3 gives false.
        return current < pages
    }

    override fun list(): List<T>? {
        return records
    }
}
