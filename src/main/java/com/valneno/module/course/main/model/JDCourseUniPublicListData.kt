package com.valneno.module.course.main.model

/**
 * 首页，准生中儿，线下直播、公开课的数据
 *
 */
data class JDCourseUniPublicListData(val data: List<JDCourseUniLiveData>? = null, val moreUrl: String?)
