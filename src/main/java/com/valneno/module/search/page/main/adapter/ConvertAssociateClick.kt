/*
 * Handles a tap on an associate suggestion by first routing to a destination and then firing two
 * tracking events. The sensors button event is filled by ConvertConsultTrack, so it carries the
 * counsellor section label.
 */
package com.valneno.module.search.page.main.adapter

import android.net.Uri
import android.view.View
import com.valneno.module.search.bean.JDAssociateData
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class ConvertAssociateClick(
    private val data: JDAssociateData?,
    private val adapter: JDMainSearchAdapter
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Without a link, fall back to the expert search for the current keyword
        if (data?.linkUrl.isNullOrEmpty()) {
            // The keyword is URI-encoded so spaces or symbols cannot break the query string. A
            // null data and an empty link both land here.
            QSRouters.build(it.context).navigation("/experts?q=${Uri.encode(adapter.keyword)}")
        } else {
            // Tags the link with a think_word UTM content value before routing.
            QSRouters.build(it.context).navigation(
                data?.linkUrlAppendUtmContent("think_word")
            )
        }
        QSTrackerSensorsClick.trackButtonClick(it, "result_click") {
            ConvertConsultTrack(data).invoke(this)
        }
        QSTrackerClick.track(it, "search_associate")
    }
}
