/*
 * Handles a tap on a service card in the main search results: it sends a Sensors click event with
 * the adapter's current keyword, records an ops click for the word's id, and then opens the word's
 * link through the router.
 */
package com.valneno.module.search.page.main

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchWordData
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDMainSearchResultClick(
    private val data: JDMainSearchWordData?,
    private val helper: BaseViewHolder,
    private val adapter: JDMainSearchAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        QSTrackerSensorsClick.track(it, "Search_result_clicks") {
            put("result_type", "服务卡片")
            put("content", adapter.keyword)
        }
        // The holder's layoutPosition is the card's current place in the list and is reported as
        // the slot of the ops click.
        QSTrackerClick.trackAppOpsClick(
            it,
            "ops_0025",
            data?.wordId,
            "banner",
            helper.layoutPosition
        )
        QSRouters.build(it.context).navigation(data?.linkUrl)
    }
}
