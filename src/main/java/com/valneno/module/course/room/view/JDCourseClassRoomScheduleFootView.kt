/*
 * A constraint-layout footer with no logic of its own: construction only inflates the schedule
 * footer layout resource into this view.
 */
package com.valneno.module.course.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDCourseClassRoomScheduleFootView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.jd_course_class_room_schedule_foot_view, this)
    }
}
