/*
 * Groups a course list, an optional page total and a reassignable showList, all defaulting to
 * null.
 */
package com.valneno.module.search.bean

data class JDCourseSearchData(
    val es_course_list: List<JDCourseSearchCourseEntity>? = null,
    val page_total: Int? = null,

    var showList: MutableList<JDCourseSearchMultiItemEntity>? = null
)
