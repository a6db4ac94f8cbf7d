/*
 * Shows one tab of the user's forest consultations: a row of status sub-tabs above a paged,
 * pull-to-refresh list backed by JDForestConsultVM. Choosing a sub-tab sets the view model's
 * currentType, empties its list and refreshes. Each refresh also requests per-status counts to
 * label the waiting and completed tabs. List callbacks stop the refresh layout's spinner, redraw
 * from the shared vm.list, and enable paging only while hasMore is true.
 */
package com.valneno.module.consult.record.list.fragment.forest

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.valneno.module.consult.record.list.bean.JDMyConsultData
import com.valneno.module.consult.record.list.fragment.my.JDMyConsultTabAdapter
import com.valneno.module.consult.record.list.vm.JDForestConsultVM
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdFragmentForestConsultBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.showToast
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDForestConsultFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    override fun getTrackPageId(): String = "mine_forest_counselings"

    override fun getTrackPageName(): String = "我的咨询-简单森林咨询"

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackPageUrl(): String = "/counselings?tabIndex=1"

    private val binding by lazyCreateBinding(JdFragmentForestConsultBinding::class.java)

    private val forestVm: JDForestConsultVM by viewModels()

    private val listAdapter: JDForestConsultAdapter by lazy {
        JDForestConsultAdapter(forestVm)
    }

    /**
     * The list is cleared and redrawn before refresh so the old type's rows vanish at once;
     * refresh then sees an empty list and shows the full-screen loader.
     */
    private val tabAdapter = JDMyConsultTabAdapter { v, subTab ->
        forestVm.currentType = subTab.type
        forestVm.list.clear()
        listAdapter.notifyDataSetChanged()
        refresh()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initTabs()
        binding.rvForestConsult.adapter = listAdapter
        binding.srlForestConsult.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        // This is the initial load, run after the tabs and list adapter are attached so its
        // callbacks update views that are already in place.
        refresh()
    }

    private fun refresh() {
        // The full-screen loader appears only on the first load or after a tab switch; a
        // pull-to-refresh with rows present keeps them visible.
        if (forestVm.list.isEmpty()) {
            binding.statusView.showLoading()
        }
        // The counts result is a map keyed by status type, and only its success is handled. For
        // example, a map holding 3 for waiting and no completed entry sets the waiting tab to 3
        // and the completed tab to 0. The all tab's count is not touched here.
        forestVm.count {
            onSuccess {
                tabAdapter.items.firstOrNull { forestVm.statusWaiting == it.type }?.count =
                    it[forestVm.statusWaiting] ?: 0
                tabAdapter.items.firstOrNull { forestVm.statusCompleted == it.type }?.count =
                    it[forestVm.statusCompleted] ?: 0
                tabAdapter.notifyDataSetChanged()
            }
        }
        // On success the list is redrawn, then either the empty state is shown or the loader is
        // hidden, and load-more is enabled only while hasMore is true.
        forestVm.refresh({
            binding.srlForestConsult.finishRefresh()
            listAdapter.notifyDataSetChanged()
            if (forestVm.list.isEmpty()) {
                binding.statusView.showNoData()
            } else if (binding.statusView.isLoading()) {
                binding.statusView.hideLoading()
            }
            binding.srlForestConsult.setEnableLoadMore(forestVm.hasMore)
        }, {
            binding.srlForestConsult.finishRefresh()
            // On failure, rows already shown are kept and only the message appears; the fail
            // screen is used only when the list is empty.
            if (listAdapter.itemCount == 0) {
                binding.statusView.showFail()
            }
            showToast(this@JDForestConsultFragment, it.message)
        })
    }

    private fun loadMore() {
        // A load-more failure leaves the rows and the load-more setting as they were, only
        // stopping the footer spinner and showing the message.
        forestVm.loadMore({
            binding.srlForestConsult.finishLoadMore()
            listAdapter.notifyDataSetChanged()
            binding.srlForestConsult.setEnableLoadMore(forestVm.hasMore)
        }, {
            binding.srlForestConsult.finishLoadMore()
            showToast(this@JDForestConsultFragment, it.message)
        })
    }

    private fun initTabs() {
        val tabs = arrayListOf<JDMyConsultData.SubTab>()
        tabs.add(JDMyConsultData.SubTab(forestVm.statusAll, "全部"))
        tabs.add(JDMyConsultData.SubTab(forestVm.statusWaiting, "等待咨询"))
        tabs.add(JDMyConsultData.SubTab(forestVm.statusCompleted, "咨询完成"))
        // The tab adapter is given the view model's current type before the tabs are submitted, so
        // it starts on the same type that refresh will query.
        tabAdapter.currentType = forestVm.currentType
        tabAdapter.submitList(tabs)
        binding.rvSubTab.adapter = tabAdapter
        binding.rvSubTab.isVisible = true
    }
}
