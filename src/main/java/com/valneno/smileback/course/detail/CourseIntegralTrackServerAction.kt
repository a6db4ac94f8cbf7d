/*
 * Tags a tracked action's "content" property with "study" when taskId equals "1"; every other id,
 * including null, yields "homework".
 */
package com.valneno.smileback.course.detail

import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * 埋点内容
 */
internal class CourseIntegralTrackServerAction(private val taskId: String?) : (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackServerAction: QSTrackerSensorsClick) {
        trackServerAction.put(
            "content", if (taskId == "1") "study" else "homework"
        )
    }

}
