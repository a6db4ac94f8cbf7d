/*
 * Handles a tap on a service card, which the adapter binds along with its holder and word data. It
 * fires a sensors result event first, then an ops click event, and only after both does it route
 * to the card's link.
 */
package com.valneno.module.search.page.main.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchWordData
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertServiceCardClick(
    private val data: JDMainSearchWordData?,
    private val holder: BaseViewHolder,
    private val adapter: JDMainSearchAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The event body is filled by ConvertSearchResultTrack, so it carries the adapter's
        // keyword, not the card's own fields.
        QSTrackerSensorsClick.track(it, "Search_result_clicks") {
            ConvertSearchResultTrack(adapter).invoke(this)
        }
        // layoutPosition is read at tap time, so it reflects where the card sits at the moment of
        // the click.
        QSTrackerClick.trackAppOpsClick(
            it,
            "ops_0025",
            data?.wordId,
            "banner",
            holder.layoutPosition
        )
        QSRouters.build(it.context).navigation(data?.linkUrl)
    }
}
