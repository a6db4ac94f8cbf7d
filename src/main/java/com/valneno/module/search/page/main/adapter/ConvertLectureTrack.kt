/*
 * Fills a lecturer click event with the item's name and id and status 1.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertLectureTrack(
    private val data: JDAssociateData?
) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        // The empty name and "0" id defaults keep the fields non-null when data is null.
        tracker.put("content", data?.name ?: "")
        tracker.put("section_name", listOf("名师"))
        tracker.put("item_id", data?.id ?: "0")
        tracker.put("status", 1)
    }
}
