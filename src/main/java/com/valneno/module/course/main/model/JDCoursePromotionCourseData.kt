/*
 * Holds one promoted course's fields as mutable nullable properties; only stock_count is
 * non-nullable, and numeric fields default to zero except status, which defaults to one.
 */
package com.valneno.module.course.main.model

data class JDCoursePromotionCourseData(
    var course_name: String? = null,
    var course_url: String? = null,
    var index_image_url: String? = null,
    var price: Long? = 0,
    var course_id: String? = null,
    var max_price: Long? = 0,
    var start_time: Long? = 0,
    var end_time: Long? = 0,
    var status: Int? = 1,
    var stock_count: Int = 0,
    var time_diff_by_status: Long? = 0,
    var id:String? = null
)
