/*
 * Wraps one page of collected items with its paging data behind ApiPage, giving paging code the
 * page number, the items and whether more follow.
 */
package com.valneno.module.mine.collect.model

import com.open.qskit.mvvm.core.ApiPage

class JDMineCollectPageList<T>(
    val pagenation: JDPageNation?,
    val courses: List<T>?
) : ApiPage<T> {

    class JDPageNation(
        val page: Int,
        val total: Int,
        val totalCount: Int,
        val totalPage: Int,
        val limit: Int,
        val maxId: String?,
        val sinceId: String?
    )

    fun hasNextPage(): Boolean {
        pagenation?.run {
            return totalPage > page
        }
        return false
    }

    override fun page(): Int {
        return pagenation?.page ?: 1
    }

    /**
     * Page 2 of 3 gives true; without pagenation it gives false and page() reports 1.
     */
    override fun hasMore(): Boolean {
        pagenation?.run {
            return totalPage > page
        }
        return false
    }

    override fun list(): List<T>? {
        return courses
    }
}
