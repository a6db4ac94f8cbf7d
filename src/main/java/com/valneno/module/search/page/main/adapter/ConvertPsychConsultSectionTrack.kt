/*
 * Singleton tracker filler with the counsellor section label and status 1. It uses the same label
 * as ConvertConsultTrack.
 */
package com.valneno.module.search.page.main.adapter

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal object ConvertPsychConsultSectionTrack : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("section_name", listOf("心理咨询师"))
        tracker.put("status", 1)
    }
}
