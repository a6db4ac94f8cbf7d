/*
 * Tracking callback for the attention section; if the first suggestion's ab is "0" it reports
 * group_b, otherwise group_a, so the list must not be empty.
 */
package com.valneno.module.search.page.main.adapter

import com.valneno.module.search.bean.JDMainSearchAttentionData
import com.open.qskit.tracker.track.QSTrackerSensorsClick

private class JDMainSearchSuggestSectionTrack(private val suggestData: MutableList<JDMainSearchAttentionData>) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(track: QSTrackerSensorsClick) {
        track.put("section_name", listOf("allattention"))
        track.put("test_team", if (suggestData[0].ab == "0") "group_b" else "group_a")
    }

}
