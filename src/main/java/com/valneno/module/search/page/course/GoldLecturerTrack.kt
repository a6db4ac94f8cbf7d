/*
 * Fills a sensors click event for a gold lecturer result with status 2, like course results, plus
 * the lecturer's name and id, or empty strings when null.
 */
package com.valneno.module.search.page.course

import com.valneno.module.search.bean.JDMainSearchGoldLecturerEntity
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class GoldLecturerTrack(private val lecturerEntity: JDMainSearchGoldLecturerEntity?) :
    (QSTrackerSensorsClick) -> Unit {
    override fun invoke(trackButtonClick: QSTrackerSensorsClick) {
        trackButtonClick.put("status", 2)
        trackButtonClick.put("content", lecturerEntity?.name ?: "")
        trackButtonClick.put("item_id", lecturerEntity?.id ?: "")
    }
}
