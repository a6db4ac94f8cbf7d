/*
 * Holds in-memory, process-wide flags for the growth animation, which go back to their defaults
 * when the process restarts.
 */
package com.valneno.module.course.main.utils

/**
 * 唯一课-成长动画状态控制
 */
object JDCourseUniGrowAni {

    var showAni: Boolean = true
    var showingHand: Boolean = false

}
