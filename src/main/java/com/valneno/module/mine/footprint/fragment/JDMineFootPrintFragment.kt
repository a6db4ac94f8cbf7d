/*
 * Shows one tab of the user's footprint history as a paged list that can be refreshed, extended
 * with more pages, selected from and deleted from. The tab position passed to newInstance picks
 * both the list adapter and the numeric type sent with every view-model request. The view model's
 * four LiveData streams report results: refresh, load-more, clear-all and delete-selected. Their
 * observers update the StatusView, the refresh layout, the end-of-list footer and the host
 * activity's edit button. changeEdit, called from outside, slides a bottom action bar in or out
 * and shrinks the list's bottom margin to match, frame by frame.
 */
package com.valneno.module.mine.footprint.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.mine.footprint.JDMineFootprintActivity
import com.valneno.module.mine.footprint.adapter.JDMineFootprintBaseAdapter
import com.valneno.module.mine.footprint.adapter.JDMineFootprintContentAdapter
import com.valneno.module.mine.footprint.adapter.JDMineFootprintCounselorAdapter
import com.valneno.module.mine.footprint.adapter.JDMineFootprintCourseAdapter
import com.valneno.module.mine.footprint.adapter.JDMineFootprintTestingAdapter
import com.valneno.module.mine.footprint.model.JDMineFootprintPageData
import com.valneno.module.mine.footprint.view.JDMineFootprintFooterView
import com.valneno.module.mine.footprint.viewmodel.JDMineFootprintViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMineFootPrintFragment : JDBaseFragment() {

    companion object {
        /**
         * The position is kept in the arguments Bundle, so onViewCreated can read it back when the
         * fragment is re-created.
         */
        fun newInstance(position: Int): JDMineFootPrintFragment {
            return JDMineFootPrintFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_POSITION, position)
                }
            }
        }

        private const val EXTRA_POSITION = "position"
    }

    override fun onCreateViewId(): Int {
        return R.layout.jd_mine_footprint_fragment
    }

    private val viewModel: JDMineFootprintViewModel by viewModels()

    /**
     * Assigned once in onViewCreated according to position. Its star-projected type is why
     * setNewData and addData need unchecked casts to Nothing.
     */
    private var adapter: JDMineFootprintBaseAdapter<*>? = null

    /**
     * Page number of the last page the server returned. loadMore asks for the page after it, and
     * each refresh overwrites it with the server's pageNum.
     */
    private var page = 1

    /**
     * Server-side footprint type, which differs from the tab position: position 1 gives 0, 2 gives
     * 2, 3 gives 3, and any other value (including 0) gives 1. getList also switches on this value
     * to pick which list to read from the response.
     */
    private var type = 1

    private var position: Int = 0

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // getInt already yields 0 for a missing key, so a fragment without arguments ends up on
        // the else branch of the when below.
        position = arguments?.getInt(EXTRA_POSITION) ?: 0
        // The tab position picks the adapter and the footprint type sent to the server
        type = when (position) {
            1 -> {
                adapter = JDMineFootprintCourseAdapter()
                0
            }
            2 -> {
                adapter = JDMineFootprintTestingAdapter()
                2
            }
            3 -> {
                adapter = JDMineFootprintContentAdapter()
                3
            }
            else -> {
                adapter = JDMineFootprintCounselorAdapter()
                1
            }
        }
        // Each selection change in the adapter rewrites the delete button's count and opacity.
        adapter?.selectChangedListener = {
            changeDeleteButton()
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // The edit bar starts 50dp below its resting place, hidden until changeEdit(true) animates
        // translationY to 0.
        requireView().findViewById<LinearLayout>(R.id.edit_layout).translationY =
            SizeUtils.dp2px(50f).toFloat()

        requireView().findViewById<TextView>(R.id.clear_view).onClick {
            context?.let {
                // The clear action is attached to the builder's cancel slot and plain dismissal to
                // the confirm slot, so the button texts are swapped relative to the method names.
                JDCenterDialogBuilder(it)
                    .setShowClose(false)
                    .setTitle("确认一键删除分类下所有足迹吗？")
                    .setCancelBtn("一键清空") { builder ->
                        builder.dismiss()
                        viewModel.clear(type)
                    }
                    .setConfirmBtn("取消") { builder ->
                        builder.dismiss()
                    }
                    .build().show()
            }
        }

        requireView().findViewById<TextView>(R.id.delete_view).onClick {
            // Only a non-empty selection sends a request; null ids are dropped before the list
            // goes to the view model.
            adapter?.selectIds?.let { ids ->
                if (ids.isNotEmpty()) {
                    viewModel.delete(type, ids.filterNotNull())
                }
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }
            })
        requireView().findViewById<StatusView>(R.id.status_view).onClick {
            refresh()
        }

        // Observers are registered first and refresh() is called after, so every refresh response
        // has somewhere to go.
        registerLiveData()

        refresh()
    }

    private fun registerLiveData() {
        viewModel.refreshPageLiveData.observe(this) {
            onStart {
                requireView().findViewById<StatusView>(R.id.status_view).showLoading()
            }
            // An empty or null list switches the StatusView to no-data, but the adapter, page,
            // footer and edit button are still updated below.
            onSuccess { data ->
                val list = getList(data)
                if (list.isNullOrEmpty()) {
                    requireView().findViewById<StatusView>(R.id.status_view).showNoData()
                } else {
                    requireView().findViewById<StatusView>(R.id.status_view).hideLoading()
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh(true)
                page = data.pageNum
                @Suppress("UNCHECKED_CAST")
                adapter?.setNewData(list as List<Nothing>?)
                checkLoadMoreFooter(data)
                checkShowEditButton()
            }
            onFail {
                requireView().findViewById<StatusView>(R.id.status_view).showFail()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
                    .finishRefresh(false)
            }
        }
        viewModel.loadMorePageLiveData.observe(this) {
            onSuccess { data ->
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
                    .finishLoadMore(true)
                page = data.pageNum
                val list = getList(data)
                // A null list leaves the adapter's data unchanged, while the footer and load-more
                // flag are still re-evaluated from hasMore().
                list?.let {
                    @Suppress("UNCHECKED_CAST")
                    adapter?.addData(it as Collection<Nothing>)
                }
                checkLoadMoreFooter(data)
            }
            onFail {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
                    .finishLoadMore(false)
            }
        }
        viewModel.clearLiveData.observe(this) {
            // Clear and delete show a loading indicator with their own text. On success they
            // re-check the edit button and reload from the first page, which also drops any
            // selection.
            addCallback(UiLoadingStateCallback("清空中..."))
            onSuccess {
                QSToastUtil.show("删除成功")
                checkShowEditButton()
                refresh()
            }
        }
        viewModel.deleteLiveData.observe(this) {
            addCallback(UiLoadingStateCallback("删除中..."))
            onSuccess {
                QSToastUtil.show("删除成功")
                checkShowEditButton()
                refresh()
            }
        }
    }

    /**
     * Removes any previous footer, then allows load-more only while hasMore() is true. When it is
     * false, an end-of-list footer view is added instead. notifyDataSetChanged redraws the list
     * with the footer change.
     */
    private fun checkLoadMoreFooter(data: JDMineFootprintPageData) {
        adapter?.let {
            it.removeAllFooterView()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view)
                .setEnableLoadMore(data.hasMore())
            if (!data.hasMore()) {
                context?.let { context ->
                    it.addFooterView(JDMineFootprintFooterView(context))
                }
            }
            it.notifyDataSetChanged()
        }
    }

    private fun refresh() {
        viewModel.refreshPage(type)
    }

    private fun loadMore() {
        viewModel.loadMorePage(type, page + 1)
    }

    /**
     * For example, type 2 reads tstList from the response details. A type outside 0..3, or missing
     * details, yields null, which the refresh observer treats as no data.
     */
    private fun getList(data: JDMineFootprintPageData): List<*>? {
        return when (type) {
            0 -> data.details?.crsList
            1 -> data.details?.csltList
            2 -> data.details?.tstList
            3 -> data.details?.newsList
            else -> null
        }
    }

    /**
     * The cast assumes the fragment is hosted by JDMineFootprintActivity; a detached fragment has
     * a null context and nothing is called.
     */
    private fun checkShowEditButton() {
        (context as JDMineFootprintActivity?)?.checkShowEditButton(position)
    }

    /**
     * True only when the adapter exists and holds at least one item.
     */
    fun isCanShowEditButton(): Boolean {
        return adapter?.data?.isNotEmpty() ?: false
    }

    fun changeEdit(edit: Boolean) {
        val currentEditLayout = requireView().findViewById<LinearLayout>(R.id.edit_layout) ?: return
        // Cancelling first lets a reversal in mid-slide start from the current translationY
        // instead of jumping.
        currentEditLayout.animate().cancel()
        if (edit) {
            currentEditLayout
                .animate()
                .withStartAction {
                    requireView()
                        .findViewById<LinearLayout>(R.id.edit_layout)
                        ?.visibility = View.VISIBLE
                }
                .translationY(0f).setUpdateListener {
                    val currentRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view) ?: return@setUpdateListener
                    val currentEditLayout = requireView().findViewById<LinearLayout>(R.id.edit_layout)
                    val layoutParams = currentRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = (currentEditLayout.height - currentEditLayout.translationY).toInt()
                    currentRefreshLayout.requestLayout()
                }
                .start()
            // The adapter switches to edit mode at once, not when the slide ends.
            adapter?.edit = true
            changeDeleteButton()
        } else {
            currentEditLayout
                .animate()
                .withStartAction {
                    // The margin is zeroed as the hide starts. The update listener below then
                    // recomputes it each frame and reaches 0 again once translationY equals the
                    // height.
                    val currentRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view) ?: return@withStartAction
                    val layoutParams = currentRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                    currentRefreshLayout.requestLayout()
                }
                .translationY(currentEditLayout.height.toFloat()).setUpdateListener {
                    val currentRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_view) ?: return@setUpdateListener
                    val currentEditLayout = requireView().findViewById<LinearLayout>(R.id.edit_layout)
                    val layoutParams = currentRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = (currentEditLayout.height - currentEditLayout.translationY).toInt()
                    currentRefreshLayout.requestLayout()
                }
                .withEndAction {
                    // INVISIBLE keeps the bar's layout size, which the margin calculation uses.
                    requireView()
                        .findViewById<LinearLayout>(R.id.edit_layout)
                        ?.visibility = View.INVISIBLE
                }
                .start()
            adapter?.edit = false
        }
    }

    private fun changeDeleteButton() {
        val deleteButton = requireView().findViewById<TextView>(R.id.delete_view) ?: return
        // For example, with three ids selected the label becomes 删除(3) at full opacity. With zero
        // selected it stays 删除 at half opacity.
        val count: Int? = adapter?.selectIds?.size
        val stringBuilder = StringBuilder().append("删除")
        if (count != 0) {
            stringBuilder
                .append("(")
                .append(count)
                .append(")")
        }
        deleteButton.text = stringBuilder
        deleteButton.alpha = if (count != 0) 1f else 0.5f
    }

}
