/*
 * Adapts a pagination block plus a list to ApiPage, treating a missing pagination as a single page
 * with nothing more to load.
 */
package com.valneno.smileback.common.model

import com.open.qskit.mvvm.core.ApiPage

class JDPageList<T>(
    val pagenation: JDPageNation?,
    val list: List<T>?
) : ApiPage<T> {

    /**
     * Applies the same test as hasMore.
     */
    fun hasNextPage(): Boolean {
        if (pagenation == null) return false
        return pagenation.totalPage > pagenation.page
    }

    override fun page(): Int {
        pagenation?.let {
            return it.page
        }
        // Without pagination, the page number defaults to 1.
        return 1
    }

    override fun hasMore(): Boolean {
        val pagenation = pagenation ?: return false
        return pagenation.totalPage > pagenation.page
    }

    override fun list(): List<T>? {
        return list
    }
}
