/*
 * Fills a sensors click event for an associated course entry with status 1 and the entry's name
 * and id, using empty strings when the entry or a field is null.
 */
package com.valneno.module.search.page.course

import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class AssociateCourseTrack(private val associateCourseEntity: JDAssociateData?) :
    (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("status", 1)
        trackButtonClick.put("content", associateCourseEntity?.name ?: "")
        trackButtonClick.put("item_id", associateCourseEntity?.id ?: "")
    }
}
