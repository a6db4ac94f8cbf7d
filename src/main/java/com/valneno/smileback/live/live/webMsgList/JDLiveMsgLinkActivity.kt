/*
 * Shows the links of one live room, fetched by room id, and passes the tapped link back through
 * dismiss. onViewCreated sets up the list and the retry tap, then starts the first request.
 * requestData moves the status view from loading to empty, failed or content, depending on what
 * the view model's observer reports. The tapped adapter item goes into an Intent under the
 * "linkInfo" extra.
 */
package com.valneno.smileback.live.live.webMsgList

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.live.liveRoom.model.LiveLinks
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.jd_live_activity_link_msg.*

class JDLiveMsgLinkActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    // A missing "roomId" extra becomes an empty string, and that is still sent as liveRoomId.
    val roomID: String by lazy {
        intent.getStringExtra("roomId") ?: ""
    }

    private val linksRvAdapter by lazy { JDMsgLinksRvAdapter() }
    // Created eagerly, one per activity instance, and reused for every request and retry.
    private val vm = JDLiveWebMsgListVM()

    override fun onCreateSubViewId() = R.layout.jd_live_activity_link_msg

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setTitle(R.string.live_link)

        rvMsgLinks.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvMsgLinks.adapter = linksRvAdapter
        linksRvAdapter.setOnItemClickListener { _, _, position ->
            dismiss(
                Intent().putExtra("linkInfo", linksRvAdapter.getItem(position))
            )
        }

        // Tapping the status view runs the request again, for example to retry after the failed
        // status.
        status_msg_links.setOnClickListener {
            requestData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        requestData()
    }

    // Status codes: 1 loading, 2 failed, 3 empty, 4 content shown
    private fun requestData() {
        status_msg_links.setStatus(1)

        vm.getLinks(roomID, object : JDObserver<LiveLinks>() {
            override fun onSuccess(data: LiveLinks?) {
                // Null data, null links and an empty list all show the empty status (3), and the
                // adapter keeps its old rows.
                if (data?.links.isNullOrEmpty()) {
                    status_msg_links.setStatus(3)
                } else {
                    // The content status (4) is set only after the adapter has the new list, so
                    // the list is never shown before it is filled.
                    linksRvAdapter.setNewData(data?.links)
                    status_msg_links.setStatus(4)
                }
            }

            override fun onFail(error: Throwable) {
                status_msg_links.setStatus(2)
            }
        })
    }

    override fun getTrackPageName() = "链接设置"
    override fun getTrackPageUrl() = "/live/link"
    override fun getTrackPageId() = "live_link"
    override fun getTrackPageItemType() = "live"
}
