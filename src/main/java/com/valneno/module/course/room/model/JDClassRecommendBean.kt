/*
 * Holds one page of recommended courses with its paging counters.
 */
package com.valneno.module.course.room.model

import com.valneno.module.course.recommend.model.JDCourseRecommendPageData

/**
 * All five fields are required; none has a default.
 */
data class JDClassRecommendBean(val current:Int,
                                val pages:Int,
                                val size:Int,
                                val total:Int,
                                val records: List<JDCourseRecommendPageData>)
