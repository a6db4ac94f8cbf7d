/*
 * Shows a paged list of growth footprint entries with pull-to-refresh and load-more. Both requests
 * go through the view model, and the fragment observes two live data streams. The refresh stream
 * replaces the adapter's data and resets the page counter. The load-more stream appends items and
 * takes the page number from the response. After either success, the footer and the load-more
 * switch are reset from hasMore, and item clicks open the entry's pushUrl and log a click with a
 * task type name.
 */
package com.valneno.module.consult.archives

import androidx.fragment.app.viewModels
import android.view.View
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.archives.bean.JDConsultGrowthFootprintData
import com.valneno.module.consult.archives.viewmodel.JDConsultGrowthViewModel
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultGrowthFootprintBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDConsultGrowthFootprintFragment: JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(FragmentConsultGrowthFootprintBinding::class.java)
    private val adapter = JDConsultGrowthFootprintAdapter()
    private val viewModel by viewModels<JDConsultGrowthViewModel>()
    /**
     * Last loaded page: set to 1 after a refresh succeeds and taken from pageNo after a load-more
     * succeeds; loadMore asks for page+1.
     */
    var page = 1

    override fun getTrackPageId(): String = "archive_footprint"

    override fun getTrackPageName(): String = "成长足迹"

    override fun getTrackPageUrl(): String = "/archive_footprint"

    override fun getTrackPageItemType(): String = "intake"

    val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.statusView.onClick {
            refresh()
        }
        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@JDConsultGrowthFootprintFragment.refresh()
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@JDConsultGrowthFootprintFragment.loadMore()
            }
        })

        binding.rvTask.adapter = adapter
        // The refresh outcome drives the status view: loading on start, no-data for an empty
        // result, fail screen on error, and the status view's click retries.
        viewModel.refreshLiveData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onSuccess {
                binding.refreshView.finishRefresh()
                // A null list counts as empty, so it shows the no-data state.
                if ((it.covertList ?: listOf()).isEmpty()) {
                    binding.statusView.showNoData()
                } else {
                    binding.statusView.hideLoading()
                }

                page = 1
                adapter.setNewData(it.covertList)
                checkLoadMoreFooter(it)

            }
            onFail {
                binding.refreshView.finishRefresh()
                binding.statusView.showFail()
            }
        }

        viewModel.loadMoreLiveData.observe(this) {
            onSuccess {
                binding.refreshView.finishLoadMore()
                it.covertList?.let { list -> adapter.addData(list) }

                // A response without pageNo resets page to 1, so the next load-more asks for page
                // 2 again.
                page = it.pageNo ?: 1
                checkLoadMoreFooter(it)

            }
            onFail {
                // A failed load-more keeps the items already shown and only reports the error
                // message in a toast.
                binding.refreshView.finishLoadMore()
                QSToastUtil.show(it.message)
            }
        }

        adapter.setOnItemClickListener { _, view, position ->
            val entity = adapter.getItem(position) ?: return@setOnItemClickListener
            entity.pushUrl?.let { QSRouters.build(view.context).navigation(it) }

            // Task type code to tracking name
            val taskType = entity.taskType?.let {
                // A null taskType or any unlisted code gives null, which is still sent as
                // task_type; for example code 3 maps to "testing_stress_event".
                when (it) {
                    1 -> "mood_checkin"
                    4 -> "testing"
                    3 -> "testing_stress_event"
                    5 -> "tracking"
                    6 -> "intake"
                    7 -> "reading_content"
                    8 -> "watching_video"
                    9 -> "intake_forest"
                    14 -> "journey"
                    else -> null
                }
            }
            trackHelper.trackButtonClick("footprint_detail") {
                put("task_type", taskType)
            }
        }


        // Starts the first load as soon as the view is created.
        refresh()
    }

    private fun refresh() {
        viewModel.refresh()
    }

    private fun loadMore() {
        // Sends the next page number with the completeDate of the last shown item, or null when
        // the list is empty.
        viewModel.loadMore(page+1, adapter.data.lastOrNull()?.completeDate)
    }

    private fun checkLoadMoreFooter(data: JDConsultGrowthFootprintData) {
        // Old footers are removed first so repeated calls never stack logo footers; the logo is
        // added only when there are no more pages and a context is attached.
        adapter.removeAllFooterView()
        binding.refreshView.setEnableLoadMore(data.hasMore())
        if (!data.hasMore()) {
            context?.let { ctx ->  adapter.addFooterView(JDCommonFooterLogoView(ctx)) }
        }
        adapter.notifyDataSetChanged()
    }
}
