/*
 * Stores a playback rate per course id in a named SPUtils preference file, returning 1 when none
 * is saved, and clear wipes every course.
 */
package com.valneno.module.media.video

import com.blankj.utilcode.util.SPUtils

object JDCourseMediaSp {

    private val sp = SPUtils.getInstance("JDCourseMediaSp")

    fun getRate(courseId: String?): Float {
        return sp.getFloat(courseId ?: "", 1f)
    }

    fun setRate(courseId: String?, rate: Float) {
        sp.put(courseId ?: "", rate)
    }

    fun clear() {
        sp.clear()
    }
}
