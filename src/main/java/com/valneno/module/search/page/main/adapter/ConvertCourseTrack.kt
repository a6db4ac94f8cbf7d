/*
 * Fills a course click event with the item's name and id, using an empty string and "0" when data
 * is null.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertCourseTrack(
    private val data: JDAssociateData?
) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        // The same defaults as the consult and lecture fillers keep these fields non-null.
        tracker.put("content", data?.name ?: "")
        tracker.put("section_name", listOf("课程"))
        tracker.put("item_id", data?.id ?: "0")
        tracker.put("status", 1)
    }
}
