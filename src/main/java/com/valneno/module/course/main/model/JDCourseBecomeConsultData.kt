/*
 * Holds a mutable selected_index alongside a nullable list of entries; the index can be changed
 * after construction while the list stays fixed.
 */
package com.valneno.module.course.main.model

/**
 * 成为咨询师数据
 */
class JDCourseBecomeConsultData(var selected_index: Int, val list: List<Info>?) {
    /**
     * Every entry field is nullable except in_living, and price_info reuses the main course's
     * PriceInfo type.
     */
    class Info(
        val title: String?,
        val image: String?,
        val start_time: String?,
        val left_place: Long?,
        val button_name: String?,
        val link_url: String?,
        val in_living: Boolean,
        val price_info: List<JDCourseMainCourseData.Course.PriceInfo>?,
        val living_icon: String?,
    )
}
