/*
 * Fills a sensors click event for a keyword-info entry under the supervision section label.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDMainSearchAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertKeyWordInfoTrack(
    private val info: JDMainSearchAssociateData.KeyWordInfo?
) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        // No item_id is set here, and a null info yields a null content value.
        tracker.put("content", info?.name)
        tracker.put("section_name", listOf("督导"))
        tracker.put("status", 1)
    }
}
