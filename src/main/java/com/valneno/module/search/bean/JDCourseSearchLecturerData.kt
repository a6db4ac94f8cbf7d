/*
 * Holds one page of lecturer search results alongside a reassignable list of recommendation rows.
 */
package com.valneno.module.search.bean

data class JDCourseSearchLecturerData(
    val es_lecturer_list: List<JDMainSearchGoldLecturerEntity>? = null,
    val page_total: Int? = null,
    var rmdList: MutableList<JDCourseSearchMultiItemEntity>? = null // 推荐列表
)
