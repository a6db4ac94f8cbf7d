/*
 * Fills a sensors click event for a course result with status 2, the course title and course_id,
 * writing empty strings when the entity or a field is null.
 */
package com.valneno.module.search.page.course

import com.valneno.module.search.bean.JDCourseSearchCourseEntity
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class CourseSearchCourseTrack(private val courseEntity: JDCourseSearchCourseEntity?) :
    (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("status", 2)
        trackButtonClick.put("content", courseEntity?.title ?: "")
        trackButtonClick.put("item_id", courseEntity?.course_id ?: "")
    }
}
