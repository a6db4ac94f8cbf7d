/*
 * Drag listener whose dragState callback ignores every notification.
 */
package com.valneno.module.course.homework.view

class DragStateListener : JDCourseDoHomeworkQAView.DragListener {
    override fun dragState(isStart: Boolean) {
    }
}
