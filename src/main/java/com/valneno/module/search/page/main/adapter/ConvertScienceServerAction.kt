/*
 * Fills a sensors event for a science entry with its title only.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDSearchMainScienceData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertScienceServerAction(
    private val data: JDSearchMainScienceData
) : (QSTrackerSensorsClick) -> Unit {

    /**
     * data is non-null here, so no defaults are needed. Status is 2 rather than 1, and no
     * section_name is set.
     */
    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("content", data.title)
        tracker.put("status", 2)
    }
}
