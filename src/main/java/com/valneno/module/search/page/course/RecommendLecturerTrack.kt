/*
 * Fills a sensors click event for a recommended lecturer with status 3, like recommended courses,
 * plus the user's name and id, or empty strings when null.
 */
package com.valneno.module.search.page.course

import com.valneno.module.course.main.model.JDCourseTeacherData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class RecommendLecturerTrack(private val user: JDCourseTeacherData.User?) :
    (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("status", 3)
        trackButtonClick.put("content", user?.name ?: "")
        trackButtonClick.put("item_id", user?.id ?: "")
    }
}
