/*
 * Groups several content sections into one data object; every field is nullable and defaults to
 * null, so a missing section stays null and each reader must check it before use.
 */
package com.valneno.module.course.main.model

import com.valneno.smileback.home.main.host.model.JDHomeBannerData

/**
 * Only the first three fields are var and can be set after construction; the rest are fixed once
 * built.
 */
data class JDCourseUniNewData(
    var bannerData: JDHomeBannerData? = null,

    var liveData: JDCourseUniLiveData? = null,

    var publicListData: JDCourseUniPublicListData? = null,

    val tabs: List<JDCourseUniTopTab>? = null,

    val shading_words: List<JDCourseMainData.Word>? = null,

    val adviser_pop: JDCourseMainData.AdviserDialog? = null,

    val become_consult: JDCourseBecomeConsultData? = null,

    val growth_path: JDCourseGrowPathNewData? = null,

    val lecturers: List<JDCourseLecturesData>? = null,

    val practical_courses: List<JDCoursePracticalCourseData>? = null
)
