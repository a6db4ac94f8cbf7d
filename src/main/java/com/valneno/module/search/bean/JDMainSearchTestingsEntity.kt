/*
 * Holds one search result entry; its mutable resultIndex, default 0, is set after construction.
 */
package com.valneno.module.search.bean

data class JDMainSearchTestingsEntity(
    val id: String? = null,
    val path: String? = null,
    val title: String? = null,
    val thumb_image: String? = null,
    val subtitle: String? = null,

    var resultIndex: Int = 0, // 辅助数据，记录搜索结果顺序
)
