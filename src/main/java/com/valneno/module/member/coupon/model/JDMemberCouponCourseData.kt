/*
 * Holds one course from the repository's courseList call, with chapter counts and validity fields.
 */
package com.valneno.module.member.coupon.model

class JDMemberCouponCourseData {

    var course_id: String? = null

    var course_title: String? = null

    var image_url: String? = null

    var chapter_count: Int = 0

    var finish_count: Int = 0

    var valid_time_desc: String? = null

    var valid_end_time: Long = 0

}
