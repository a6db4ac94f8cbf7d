/*
 * Shows a paged record list with pull-to-refresh and load-more. onCreate wires the views,
 * subscribes to the view model's refresh and load-more LiveData, then starts the first refresh.
 * Pull-down and taps on the status view call refreshPage, and pull-up calls loadMorePage with the
 * next page number. The page field is the only shared state: a successful refresh resets it to 1,
 * and a successful load-more sets it to the page its result reports, so a failed load-more leaves
 * it unchanged and the next pull asks for the same page.
 */
package com.valneno.module.member.center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.mvvm.PageListLoadMoreStateCallback2
import com.valneno.module.common.mvvm.PageListRefreshStateCallback2
import com.valneno.module.member.center.adapter.JDMemberCenterRecordAdapter
import com.valneno.module.member.center.viewmodel.JDMemberRecordViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.show
import com.open.qskit.extension.onClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class JDMemberRecordActivity : JDBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.show(Intent(context, JDMemberRecordActivity::class.java))
        }
    }

    private val viewModel by viewModels<JDMemberRecordViewModel>()
    private val adapter = JDMemberCenterRecordAdapter()
    private var page = 1

    override fun getTrackAutoPageName(): String = "开通记录"
    override fun getTrackAutoScreenUrl(): String = "/vip/open/record"
    override fun onCreateSubViewId(): Int? = R.layout.jd_member_center_activity_record
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs first so that the adapter and views exist before the observers and the first
        // refresh use them.
        init(); registerLiveData(); refresh()
    }

    private fun init() {
        setTitle("开通记录")
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<StatusView>(R.id.status_view).onClick { refresh() }
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener { refresh() }
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnLoadMoreListener { loadMore() }
    }

    private fun registerLiveData() {
        viewModel.refreshPageLiveData.observe(this) { uiState ->
            uiState.addCallback(
                PageListRefreshStateCallback2(
                    adapter,
                    findViewById(R.id.status_view),
                    findViewById(R.id.refresh_view)
                )
            )
            // Resetting here makes the next loadMore ask for page 2 again after any refresh.
            uiState.onSuccess { page = 1 }
        }

        viewModel.loadMorePageLiveData.observe(this) { uiState ->
            uiState.addCallback(
                PageListLoadMoreStateCallback2(adapter, findViewById(R.id.refresh_view))
            )
            uiState.onSuccess { page = it.page() }
        }
    }

    private fun refresh() {
        viewModel.refreshPage()
    }

    private fun loadMore() {
        // For example, after a refresh page is 1, so this asks for 2; if that succeeds, the next
        // pull asks for 3.
        viewModel.loadMorePage(page + 1)
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }
}
