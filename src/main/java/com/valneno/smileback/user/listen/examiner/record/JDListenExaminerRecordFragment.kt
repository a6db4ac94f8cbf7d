/*
 * Shows the examiner's paged listen records, filtered by three tabs: all, not fed back, and fed
 * back. The selected tab is kept in tag, and feedback() turns it into the request filter. The view
 * model keeps the page counter, which all tabs share. Page 1 is reloaded on resume, on a tab
 * change, on pull-to-refresh and when the status view is tapped. Load-more appends pages, and the
 * footer appears only once the last page has loaded. Tapping a row button opens the apply form for
 * that record.
 */
package com.valneno.smileback.user.listen.examiner.record

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.valneno.module.common.adapter.JDCommonFooterLogoAdapter
import com.valneno.module.listen.listener.exam.adapter.JDListenExaminerRecordItemAdapter
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdListenFragmentExaminerRecordBinding
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDListenExaminerRecordFragment : JDBaseFragment() {

    /**
     * Selected tab: 0 is all, 1 is not fed back, 2 is fed back. feedback() reads it to build the
     * filter, and loadMore() reads it to spot a tab switch during a request.
     */
    private var tag = 0

    /**
     * A single view model serves every tab, so its page counter resets only through refresh().
     */
    private val vm by lazy {
        JDListenExaminerRecordVM()
    }
    /**
     * The row button routes to the apply form, passing the record id as bizId and the feedback
     * form id as formId; null ids are sent as empty strings.
     */
    private val listAdapter =
        JDListenExaminerRecordItemAdapter(btClick = { view: View, data: JDListenRecordEntity, position: Int ->
            QSRouters.build(view.context)
                .parameter("bizId", data.recordId.orEmpty())
                .parameter("formId", data.feedbackFormId.orEmpty())
                .navigation("/enroll/applyForm")
        })
    private val footerAdapter = JDCommonFooterLogoAdapter()
    /**
     * The footer adapter comes after the list, so the footer always sits below the records.
     */
    private val adapter = ConcatAdapter(listAdapter, footerAdapter)
    private var noData = false

    private val binding: JdListenFragmentExaminerRecordBinding by lazyCreateBinding(this)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        initView()
        initListener()
    }

    private fun initListener() {
        // A click on the tab that is already selected does nothing; any other tab is restyled
        // first and then reloaded from page 1, so the request uses the new tag.
        binding.tagAllFeedback.onClick {
            if (tag == 0)
                return@onClick
            setTagPressed(0)
            refresh()
        }
        binding.tagUnFeedback.onClick {
            if (tag == 1)
                return@onClick
            setTagPressed(1)
            refresh()
        }
        binding.tagReadyFeedback.onClick {
            if (tag == 2)
                return@onClick
            setTagPressed(2)
            refresh()
        }
        // Tapping the status view retries page 1, for example after a failure or an empty result.
        binding.mStatusView.onClick {
            refresh()
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    private fun initView() {
        setTagPressed(0)
        binding.listenRecordList.adapter = adapter
    }

    /**
     * tag is set before styling, so a refresh that follows reads the new filter. The chosen tab
     * gets the highlighted colours and the other two get the grey ones; each setter takes two
     * colours.
     */
    private fun setTagPressed(position: Int) {
        tag = position

        when (tag) {
            0 -> {
                //全部
                binding.tagAllFeedback.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                binding.tagAllFeedback.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
                binding.tagUnFeedback.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.tagUnFeedback.setSkinTextColor(0xFF808080, 0xFF808080)
                binding.tagReadyFeedback.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.tagReadyFeedback.setSkinTextColor(0xFF808080, 0xFF808080)
            }

            1 -> {
                //未反馈
                binding.tagUnFeedback.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                binding.tagUnFeedback.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
                binding.tagAllFeedback.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.tagAllFeedback.setSkinTextColor(0xFF808080, 0xFF808080)
                binding.tagReadyFeedback.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.tagReadyFeedback.setSkinTextColor(0xFF808080, 0xFF808080)
            }

            2 -> {
                //已反馈
                binding.tagReadyFeedback.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                binding.tagReadyFeedback.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
                binding.tagUnFeedback.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.tagUnFeedback.setSkinTextColor(0xFF808080, 0xFF808080)
                binding.tagAllFeedback.setSkinBackgroundColor(0x1A999999, 0x1A999999)
                binding.tagAllFeedback.setSkinTextColor(0xFF808080, 0xFF808080)
            }
        }
    }

    /**
     * Maps the tab to the request value: tab 1 gives "0" and tab 2 gives "1". Any other tab gives
     * an empty string, which the view model leaves out of the request, so all records come back.
     */
    private fun feedback(): String {
        return when (tag) {
            1 -> {
                //未反馈
                "0"
            }
            2 -> {
                //已反馈
                "1"
            }
            else -> {
                //全部
                ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A refresh is skipped on resume while the layout is already loading or refreshing, so two
        // requests do not overlap.
        if (binding.refreshLayout.state != RefreshState.Loading
            && binding.refreshLayout.state != RefreshState.Refreshing
        ) {
            refresh()
        }
    }

    private fun refresh() {
        // The loading state shows first. On success the list is replaced, load-more follows
        // hasMore, and an empty result shows the no-data state. The footer gets Unit to show when
        // hasMore is false and null to hide otherwise. On failure the old list stays and the fail
        // state shows.
        binding.mStatusView.showLoading()
        vm.refresh(feedback()) { success: Boolean, hasMore: Boolean, records: List<JDListenRecordEntity>?, message: String? ->
            binding.refreshLayout.finishRefresh()
            if (success) {
                listAdapter.submitList(records)
                binding.refreshLayout.setEnableLoadMore(hasMore)
                if (records.isNullOrEmpty()) {
                    binding.mStatusView.showNoData()
                } else {
                    binding.mStatusView.hideLoading()
                }
                footerAdapter.setData(if (hasMore) null else Unit)
            } else {
                binding.mStatusView.showFail()
            }
        }
    }

    private fun loadMore() {
        // Keeps the tab that was active when the request started, so the callback can tell whether
        // the user switched tabs in the meantime.
        val requestTag = tag
        vm.loadMore(feedback()) { success: Boolean, hasMore: Boolean, records: List<JDListenRecordEntity>?, message: String? ->
            binding.refreshLayout.finishLoadMore()
            if (requestTag != tag) {
                // The tab changed while this page was loading: drop it and reload page 1 of the
                // current tab so the shared page counter matches the list again.
                refresh()
                return@loadMore
            }
            // A non-empty page is appended to the list; an empty page only sets noData. On failure
            // a toast shows the message, and the page counter stays put because the view model
            // advances it only on success.
            if (success) {
                if (!records.isNullOrEmpty()) {
                    listAdapter.addAll(records)
                } else {
                    noData = true
                }
                binding.refreshLayout.setEnableLoadMore(hasMore)
                footerAdapter.setData(if (hasMore) null else Unit)
            } else {
                activity.showToast(message)
            }
        }
    }
}
