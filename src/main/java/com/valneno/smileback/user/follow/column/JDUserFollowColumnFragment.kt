/*
 * Shows the user's followed columns as a paged list with pull-to-refresh and load-more. The
 * fragment owns a view model whose pageData list is also the adapter's data, so each change to it
 * is followed by notifyDataSetChanged. refresh and loadMore ask the view model for a page, then
 * update the status view, the refresh layout and the end-of-list footer. A tap opens the column or
 * shows a toast, a long press opens a cancel dialog, and unfollow events from the bus remove the
 * matching row locally.
 */
package com.valneno.smileback.user.follow.column

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.databinding.JdUserFollowColumnFragmentBinding
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.user.follow.JDUserFollowCancelDialog
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.functions.Consumer

class JDUserFollowColumnFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding<JdUserFollowColumnFragmentBinding>()
    private val vm = JDUserFollowColumnVM()
    /**
     * Must come after vm, since property initializers run in order and the adapter wraps
     * vm.pageData itself.
     */
    private val adapter = JDUserFollowColumnAdapter(vm.pageData)
    /**
     * Lazy so the context is read only on first footer use, after the fragment has a view.
     */
    private val footer: JDListLogoFooter by lazy { JDListLogoFooter(context) }
    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.userFollowRecyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.jd_user_follow_no_follow, binding.userFollowRecyclerView)
        adapter.setOnItemClickListener { _, view, position ->
            adapter.getItem(position)?.let {
                if (it.hasColumn()) {
                    JDColumnInfoActivity.start(view.context, it.categoryId)
                } else {
                    QSToastUtil.show(R.string.jd_user_follow_off_column)
                }
            }
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            adapter.getItem(position)?.let { JDUserFollowCancelDialog(this, it).show() }
            // Returning true marks the long press as handled.
            return@setOnItemLongClickListener true
        }
        binding.userFollowRefreshView.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh passes false because the refresh header already shows progress.
                refresh(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        binding.userFollowStatusView.onClick { refresh(true) }
        //取消专题关注后，刷新数据
        QSRxBus(this).disposables.add(
            QSRxBus.mBus.ofType(FollowEvent::class.java).io().main()
                .subscribe(Consumer {
                    if (!it.followStatus) {
                        // The row is dropped locally with no request; once the last one goes,
                        // refresh(true) reloads so the empty view or the server's current state
                        // appears.
                        vm.pageData.firstOrNull { e -> e.categoryId == it.categoryId }?.let {
                            vm.pageData.remove(it)
                            adapter.notifyDataSetChanged()
                            if (vm.pageData.isEmpty()) {
                                refresh(true)
                            }
                        }
                    }
                }))
        refresh(true)
    }

    private fun refresh(isShowLoading: Boolean) {
        if (isShowLoading) {
            binding.userFollowStatusView.showLoading()
        }
        vm.refresh { isSuccess, throwable ->
            binding.userFollowRefreshView.finishRefresh()
            if (isSuccess) {
                if (isShowLoading) {
                    binding.userFollowStatusView.hideLoading()
                }
                judgeShowFooter()
                adapter.notifyDataSetChanged()
            } else {
                // Rows already shown stay visible on a failed refresh; the fail state covers only
                // an empty list.
                if (vm.pageData.isEmpty()) {
                    binding.userFollowStatusView.showFail()
                }
                QSToastUtil.show(throwable?.message)
            }
        }
    }

    private fun loadMore() {
        vm.loadMore { isSuccess, throwable ->
            if (isSuccess) {
                judgeShowFooter()
                adapter.notifyDataSetChanged()
                binding.userFollowRefreshView.finishLoadMore(true)
            } else {
                QSToastUtil.show(throwable?.message)
                binding.userFollowRefreshView.finishLoadMore(false)
            }
        }
    }

    /**
     * For example, 15 rows with totalPage 1 add the footer once, guarded by its parent, and turn
     * load-more off; an empty list removes footers and leaves load-more on, so the empty view
     * shows alone.
     */
    private fun judgeShowFooter() {
        if (vm.pageData.isNotEmpty() && vm.hasMore.not()) {
            if (footer.parent == null) {
                adapter.addFooterView(footer)
            }
            binding.userFollowRefreshView.setEnableLoadMore(false)
        } else {
            binding.userFollowRefreshView.setEnableLoadMore(true)
            adapter.removeAllFooterView()
        }
    }

}
