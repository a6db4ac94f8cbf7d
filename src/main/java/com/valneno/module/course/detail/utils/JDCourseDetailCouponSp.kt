/*
 * Keeps one count per course and user, stored as JSON under the course id. Each course holds a
 * single record, so when a different user reads it the result is 0. Writing for that user then
 * replaces the record with their own count.
 */
package com.valneno.module.course.detail.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

object JDCourseDetailCouponSp {

    private val sp = SPUtils.getInstance("JDCourseDetailCouponSp")

    fun getCourseCouponTimes(courseId: String, userId: String): Int {
        var times = 0
        val spTimes = sp.getString(courseId)
        if (!spTimes.isNullOrEmpty()) {
            // The saved string is read a second time and parsed into the record type.
            val courseDetailData = GsonUtils.fromJson(sp.getString(courseId), JDCourseDetailTimesData::class.java)
            if (userId == courseDetailData.userId) {
                if (courseDetailData.times != null) {
                    times = courseDetailData.times!!
                }
            }
        }
        return times
    }

    fun setCourseCouponTimes(courseId: String, userId: String) {
        val jdCourseDetailData = JDCourseDetailTimesData()
        jdCourseDetailData.userId = userId
        // The count is read and then written back plus one: a first call gives 1, and a record
        // owned by another user restarts at 1.
        jdCourseDetailData.times = getCourseCouponTimes(courseId, userId) + 1
        sp.put(
            courseId, GsonUtils.toJson(jdCourseDetailData)
        )
    }

    /**
     * Overwrites the course's record with this user's id and a count of 0.
     */
    fun clearCourseCouponTimes(courseId: String, userId: String) {
        val jdCourseDetailData = JDCourseDetailTimesData()
        jdCourseDetailData.userId = userId
        jdCourseDetailData.times = 0
        sp.put(
            courseId, GsonUtils.toJson(jdCourseDetailData)
        )
    }

}
