/*
 * Click handler for the course hall button. It reports the click through JDTrackButtonClick and
 * QSTrackerClick, both keyed by the course id, then routes to the course's hall link.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick

/**
 * 跳转至课程大厅及上报
 */
internal class CourseHallClickListener(
    private val activity: JDCourseDetailActivity,
    private val footer: JDCourseDetailFooterView,
    private val info: JDCourseBaseInfo
) : (View, View) -> Unit {

    override fun invoke(receiver: View, view: View) {
        JDTrackButtonClick.track(activity, "课程大厅", activity.courseId, activity.title.toString(), "course_detail")
        QSTrackerClick(footer)
            .putItemId(activity.courseId)
            .track("course_list")
        // Navigation uses the footer's context, and the target comes from the link URL in the
        // course info rather than a fixed route.
        QSRouters.build(footer.context).navigation(info.course_hall_link_url)
    }
}
