/*
 * Fills a sensors click event for an associate item with the popular-science section label and
 * status 1.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertAssociateButtonTrack(
    private val data: JDAssociateData?
) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        // Content and item_id are passed through as null when data is null, with no empty or "0"
        // defaults.
        tracker.put("content", data?.name)
        tracker.put("section_name", listOf("科普"))
        tracker.put("item_id", data?.id)
        tracker.put("status", 1)
    }
}
