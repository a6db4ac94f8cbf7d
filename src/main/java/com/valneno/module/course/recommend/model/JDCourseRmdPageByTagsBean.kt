/*
 * Holds one page of tag-filtered course recommendations; records arrive with the page, while
 * takeLookBean is assembled locally afterwards.
 */
package com.valneno.module.course.recommend.model

data class JDCourseRmdPageByTagsBean(
        val current: Int,
        val pages: Int,
        val search_count: Boolean,
        val size: Int,
        val total: String,
        val records: List<JDCourseRecommendPageData>?,
        var takeLookBean : List<JDCourseRmdLookBean>? // 本地组装 不是接口返回的值
)
