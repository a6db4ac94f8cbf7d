/*
 * Groups the hot-search and attention lists for the main search page; every list is nullable and
 * defaults to null, so callers must handle null as well as empty.
 */
package com.valneno.module.search.bean

data class JDMainSearchSuggestAndHotData(
    val consultantNewsHotSearchList: List<JDMainSearchHotData>? = null,
    val consultantHotSearchList: List<JDMainSearchHotData>? = null,
    val courseHotSearchList: List<JDMainSearchHotData>? = null,
    val peopleAttentionVoList: List<JDMainSearchAttentionData>? = null,
    val dakaList: List<JDMainSearchHotData>? = null,
    val healingList: List<JDMainSearchHotData>? = null,
    val readList: List<JDMainSearchHotData>? = null,
    val popularSearches: List<JDCourseSearchShadingData>? = null// [] 热门搜索
)
