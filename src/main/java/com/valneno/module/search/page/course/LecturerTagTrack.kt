/*
 * Shared singleton filler for the lecturer tag click: sets status 1 and a fixed content label,
 * with no item_id.
 */
package com.valneno.module.search.page.course

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal object LecturerTagTrack : (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("status", 1)
        trackButtonClick.put("content", "名师")
    }
}
