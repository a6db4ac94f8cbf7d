/*
 * One user's id and count, saved as JSON by the course coupon store.
 */
package com.valneno.module.course.detail.utils

data class JDCourseDetailTimesData(var userId: String? = "", var times: Int? = 0) {

}
