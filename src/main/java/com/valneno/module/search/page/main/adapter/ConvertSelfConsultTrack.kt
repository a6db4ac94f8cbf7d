package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertSelfConsultTrack(
    private val data: JDAssociateData?
) : (QSTrackerSensorsClick) -> Unit {

    /**
     * A null data or field falls back to empty content and item_id "0", so both fields are always
     * non-null.
     */
    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("content", data?.name ?: "")
        tracker.put("section_name", listOf("健康中心咨询师"))
        tracker.put("item_id", data?.id ?: "0")
        tracker.put("status", 1)
    }
}
