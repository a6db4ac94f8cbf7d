/*
 * Singleton tracker filler that sets only the lecturer section label and status 1, with no item
 * fields.
 */
package com.valneno.module.search.page.main.adapter

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal object ConvertLectureSectionTrack : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("section_name", listOf("名师"))
        tracker.put("status", 1)
    }
}
