/*
 * Fills a sensors click event for a counsellor associate item, with status 1.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertConsultTrack(
    private val data: JDAssociateData?
) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        // The defaults, an empty name and id "0", keep both fields non-null even when data is
        // null.
        tracker.put("content", data?.name ?: "")
        tracker.put("section_name", listOf("心理咨询师"))
        tracker.put("item_id", data?.id ?: "0")
        tracker.put("status", 1)
    }
}
