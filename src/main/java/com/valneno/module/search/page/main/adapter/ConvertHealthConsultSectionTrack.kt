/*
 * Singleton tracker filler that sets only the health-centre counsellor section label and status 1.
 */
package com.valneno.module.search.page.main.adapter

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal object ConvertHealthConsultSectionTrack : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("section_name", listOf("健康中心咨询师"))
        tracker.put("status", 1)
    }
}
