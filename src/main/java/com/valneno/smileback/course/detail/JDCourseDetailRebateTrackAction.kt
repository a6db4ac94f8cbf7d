/*
 * Acts as a tracking callback that adds the activity's current course id under item_id to each
 * sensors click event.
 */
package com.valneno.smileback.course.detail

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDCourseDetailRebateTrackAction(private val activity: JDCourseDetailActivity) :
    (QSTrackerSensorsClick) -> Unit {

    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("item_id", activity.courseId)
    }

}
