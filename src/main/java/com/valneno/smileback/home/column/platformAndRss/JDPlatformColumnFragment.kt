/*
 * Shows a paged list of column entries for one category, backed by a view model built from the
 * category id in the arguments. On creation it either seeds the view model with a first page
 * handed in by the parent and displays it, or requests the first page itself. Pull-to-refresh,
 * tapping the status view and load-more all go through view model callbacks. The fragment answers
 * these callbacks by replacing or re-notifying the adapter's list, switching load-more on or off,
 * and adding a logo footer once no more pages remain.
 */
package com.valneno.smileback.home.column.platformAndRss

import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf

import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdHomeFragmnetPlatformColumnBinding
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter
import com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDPlatformColumnFragment : JDBaseFragment() {

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_FIRST_DATA = "firstDate"

        /**
         * The first page is stored only when it is present, so a null firstDate leaves the key
         * absent and onViewCreated falls back to a full refresh.
         */
        fun newInstance(categoryId: String, firstDate: JDColumnInfoData?) =
            JDPlatformColumnFragment().apply {
                arguments = bundleOf(KEY_CATEGORY_ID to categoryId).apply {
                    if (firstDate != null) {
                        putParcelable(KEY_FIRST_DATA, firstDate)
                    }
                }
            }
    }

    /**
     * A missing argument gives an empty id, which is still passed to both the adapter and the view
     * model.
     */
    private val categoryId: String by lazy {
        arguments?.getString(KEY_CATEGORY_ID) ?: ""
    }

    private val mPlatformColumnAdapter by lazy {
        JDConsultantColumnAdapter(categoryId)
    }

    private val vm by lazy {
        JDPlatformColumnVM(categoryId)
    }

    private val binding: JdHomeFragmnetPlatformColumnBinding by lazyCreateBinding()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.rvColumnWorks.adapter = mPlatformColumnAdapter
        binding.refreshPlatformColumn.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        mPlatformColumnAdapter.setOnClickListener(this)
        binding.statusPlatformColumn.onClick {
            refreshData()
        }
        // Reading the parcelable can throw; any exception is treated like missing data and
        // triggers a refresh instead of leaving the list blank.
        try {
            val firstData: JDColumnInfoData? =
                arguments?.getParcelable<JDColumnInfoData>(KEY_FIRST_DATA)
            if (firstData != null) {
                // 第一页，之前就请求过。先加入第一页数据
                vm.initDataFromParent(firstData)
                resetData()
            } else {
                refreshData()
            }
        } catch (e: Exception) {
            refreshData()
        }
    }

    /**
     * Installs the no-data layout only while the adapter list is empty and no empty view is set
     * yet, so it is inflated at most once; it is inflated without a parent.
     */
    private fun judgeShowEmptyView() {
        if (mPlatformColumnAdapter.data.isEmpty() && mPlatformColumnAdapter.emptyView == null) {
            val emptyView = LayoutInflater.from(context)
                .inflate(R.layout.jd_home_view_page_no_data, null)
            mPlatformColumnAdapter.emptyView = emptyView
        }
    }

    /**
     * Shows the loading state before asking for the first page, and on success replaces the list.
     * finishRefresh runs in both outcomes so the pull indicator never stays open.
     */
    private fun refreshData() {
        binding.statusPlatformColumn.showLoading()
        vm.refreshColumnData { success: Boolean, msg: String? ->
            if (success) {
                binding.statusPlatformColumn.hideLoading()
                resetData()
            } else {
                if (binding.statusPlatformColumn.status == 1) {
                    // 仅在状态为 1 时显示失败页
                    binding.statusPlatformColumn.showFail()
                }
            }
            binding.refreshPlatformColumn.finishRefresh()
        }
    }

    /**
     * Hands the view model's current list to the adapter, then syncs the footer, the load-more
     * switch and the empty view with hasMore. This runs both for the parent-supplied first page
     * and after a successful refresh.
     */
    private fun resetData() {
        val columnDataList = vm.columnDataList
        mPlatformColumnAdapter.setNewData(columnDataList)
        setShowNoMoreView(vm.hasMore)
        binding.refreshPlatformColumn.setEnableLoadMore(vm.hasMore)
        judgeShowEmptyView()
    }

    /**
     * On success it only calls notifyDataSetChanged, so new rows appear only if they are in the
     * list instance last given to setNewData. On failure the message is shown as a toast, and
     * finishLoadMore runs either way.
     */
    private fun loadMoreData() {
        vm.loadMoreColumnList { success: Boolean, msg: String? ->
            if (success) {
                mPlatformColumnAdapter.notifyDataSetChanged()
                setShowNoMoreView(vm.hasMore)
                binding.refreshPlatformColumn.setEnableLoadMore(vm.hasMore)
            } else {
                QSToastUtil.show(msg)
            }
            binding.refreshPlatformColumn.finishLoadMore()
        }
    }

    /**
     * When more pages exist, every footer is removed. Otherwise a logo footer is added only if the
     * footer has no children, so repeated calls do not stack logos; without a context nothing is
     * added.
     */
    private fun setShowNoMoreView(hasMore: Boolean) {
        if (hasMore) {
            mPlatformColumnAdapter.removeAllFooterView()
        } else {
            if (mPlatformColumnAdapter.footerLayout == null || mPlatformColumnAdapter.footerLayout.childCount == 0) {
                context?.let {
                    val view = JDCommonFooterLogoView(it)
                    mPlatformColumnAdapter.addFooterView(view)
                }
            }
        }
    }

}
