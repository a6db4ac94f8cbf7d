/*
 * Adds "content" to a click event: "study" for taskId "1", and "homework" for any other value or
 * null.
 */
package com.valneno.smileback.course.detail

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class CourseIntegralReceiveButtonClickTrack(private val taskId: String?): (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("content", if (taskId == "1") "study" else "homework")
    }
}
