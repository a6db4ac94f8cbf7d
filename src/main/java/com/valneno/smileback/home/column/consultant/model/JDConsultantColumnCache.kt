/*
 * Holds one column's loaded list items and paging state, starting at page 1 with more data
 * assumed.
 */
package com.valneno.smileback.home.column.consultant.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity

data class JDConsultantColumnCache(
    val data: MutableList<MultiItemEntity> = arrayListOf(),
    var hasMore: Boolean = true,
    var currentPage: Int = 1
)
