/*
 * Fills a sensors click event for a recommended course with status 3, the course_name and
 * course_id, writing empty strings when the entity or a field is null.
 */
package com.valneno.module.search.page.course

import com.valneno.module.search.bean.JDCourseSearchRmdEntity
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class RecommendCourseTrack(private val recommendEntity: JDCourseSearchRmdEntity?) :
    (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("status", 3)
        trackButtonClick.put("content", recommendEntity?.course_name ?: "")
        trackButtonClick.put("item_id", recommendEntity?.course_id ?: "")
    }
}
