/*
 * Wraps one page of footprints, and hasMore is true while pageNum is below pages.
 */
package com.valneno.module.mine.footprint.model

class JDMineFootprintPageData(
    val details: JDMineFootprintData?,
    val pageNum: Int,
    val pages: Int,
    val total: Int
) {
    fun hasMore(): Boolean {
        return pageNum < pages
    }
}
