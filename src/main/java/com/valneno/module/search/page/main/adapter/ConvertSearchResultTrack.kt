/*
 * Labels a search result click as a service card and records the search keyword as content.
 */
package com.valneno.module.search.page.main.adapter

import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertSearchResultTrack(
    private val adapter: JDMainSearchAdapter,
) : (QSTrackerSensorsClick) -> Unit {

    override fun invoke(tracker: QSTrackerSensorsClick) {
        tracker.put("result_type", "服务卡片")
        // The keyword is read from the adapter at invoke time, so it is the current one when the
        // click fires.
        tracker.put("content", adapter.keyword)
    }
}
