/*
 * Shows the user's follows as a paged, pull-to-refresh list whose rows live in
 * JDUserFollowAllVM.pageData. The adapter wraps that same list, so the VM clears or appends to it
 * and the fragment only calls notifyDataSetChanged after each callback. After refresh or
 * load-more, judgeShowFooter switches between an end-of-list logo footer and load-more. A tap
 * sends counselors through a consultant-detail query and others to their column page or a toast. A
 * long press opens a cancel dialog, and unfollow events from the bus drop the matching row
 * locally.
 */
package com.valneno.smileback.user.follow.all

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.databinding.JdUserFollowAllFragmentBinding
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.net.JDResponseException
import com.valneno.smileback.user.follow.JDUserFollowCancelDialog
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDUserFollowAllFragment : JDBaseFragment() {


    override fun hasTopBar(): Boolean = false

    private val vm = JDUserFollowAllVM()
    private val binding: JdUserFollowAllFragmentBinding by lazyCreateBinding()
    /**
     * The adapter holds the VM's own list instance, so it sees every change the VM makes once it
     * is notified.
     */
    private val adapter = JDUserFollowAllAdapter(vm.pageData)
    /**
     * Built lazily because it needs context; it is first used in judgeShowFooter after a load
     * finishes.
     */
    private val footer: JDListLogoFooter by lazy {
        JDListLogoFooter(context)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.userFollowRecyclerView.adapter = adapter
        // setEmptyView
        adapter.setEmptyView(
            R.layout.jd_user_follow_no_follow,
            binding.userFollowRecyclerView
        )

        //click
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Taps that resolve to no item are ignored.
            item ?: return@setOnItemClickListener
            // The counselor check comes first, so a counselor with a column still goes through the
            // consultant query; the column fallback for that case lives in onClickConsultant.
            if (item.isCounselor) {
                onClickConsultant(item)
            } else if (item.hasColumn()) {
                JDColumnInfoActivity.start(view.context, item.categoryId)
            } else {
                QSToastUtil.show(R.string.jd_user_follow_off_consult)
            }
        }

        adapter.setOnItemLongClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                JDUserFollowCancelDialog(this@JDUserFollowAllFragment, it).show()
            }
            // Marks the long press as handled.
            true
        }

        binding.userFollowRefreshView.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Passes false so the full-screen loading state is not shown over a list the user
                // is already pulling.
                refresh(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })

        binding.userFollowStatusView.onClick {
            // Lets the user retry from the status view, for example after showFail.
            refresh(true)
        }


        // Only unfollow events (followStatus false) are handled. The row is removed locally
        // without a request, and if that empties the list a full reload runs so the page is
        // refetched or the empty view appears.
        QSRxBus(this).disposables.add(QSRxBus.mBus.ofType(FollowEvent::class.java)
            .io()
            .main()
            .subscribe {
                if (!it.followStatus) {
                    val follow =
                        vm.pageData.find { follow: JDUserFollow -> follow.categoryId == it.categoryId }
                    follow ?: return@subscribe
                    vm.pageData.remove(follow)
                    adapter.notifyDataSetChanged()
                    if (vm.pageData.isEmpty()) {
                        refresh(true)
                    }
                }
            })

        refresh(true)
    }

    /**
     * isFromLoading says whether the status view's loading state was shown and must be hidden on
     * success. On failure the fail state appears only when nothing is listed, so existing rows
     * stay visible with just a toast.
     */
    private fun refresh(isFromLoading: Boolean) {
        if (isFromLoading) {
            binding.userFollowStatusView.showLoading()
        }
        vm.refresh { success, error ->
            binding.userFollowRefreshView.finishRefresh()
            if (success) {
                if (isFromLoading) binding.userFollowStatusView.hideLoading()
                judgeShowFooter()
                adapter.notifyDataSetChanged()
            } else {
                if (vm.pageData.isEmpty()) {
                    binding.userFollowStatusView.showFail()
                }
                QSToastUtil.show(error?.message)
            }
        }
    }

    private fun loadMore() {
        vm.loadMore { success, error ->
            if (success) {
                adapter.notifyDataSetChanged()
                judgeShowFooter()
                binding.userFollowRefreshView.finishLoadMore(true)
            } else {
                QSToastUtil.show(error?.message)
                // Reporting false tells the refresh layout that the load failed, so the user can
                // pull again.
                binding.userFollowRefreshView.finishLoadMore(false)
            }
        }
    }

    // 咨询师点击
    private fun onClickConsultant(follow: JDUserFollow) {
        // Follows without a userId do nothing when tapped.
        val userId = follow.userId ?: return
        vm.queryConsultantInfo(userId) { success, data, error ->
            if (success) {
                // A successful reply with no data takes the same fallback as error code 600034
                // below: open the column page if there is one, otherwise show the off-consult
                // toast.
                if (data == null) {
                    if (follow.hasColumn()) {
                        JDColumnInfoActivity.start(context, follow.categoryId)
                    } else {
                        QSToastUtil.show(R.string.jd_user_follow_off_consult)
                    }
                } else {
                    context?.let {
                        // Adds fixed query parameters to detailsUrl and routes there; this is
                        // skipped if the fragment has no context.
                        QSRouters.build(it).navigation(
                            data.detailsUrl + "?jdxl_utm_source=position&jdxl_utm_medium=all_follow&jdxl_utm_term=202202"
                        )
                    }

                }
            } else {
                if (error is JDResponseException && error.code == 600034) {
                    if (follow.hasColumn()) {
                        JDColumnInfoActivity.start(context, follow.categoryId)
                    } else {
                        QSToastUtil.show(R.string.jd_user_follow_off_consult)
                    }
                } else {
                    QSToastUtil.show(error?.message)
                }
            }
        }
    }

    /**
     * For example, a single page of 10 rows with totalPage 1 makes hasMore false, so the footer is
     * shown and load-more is turned off. An empty list removes the footer and re-enables
     * load-more. The parent check keeps the same footer view from being added twice.
     */
    private fun judgeShowFooter() {
        if (vm.pageData.isNotEmpty() && !vm.hasMore) {
            if (footer.parent == null) adapter.addFooterView(footer)
            binding.userFollowRefreshView.setEnableLoadMore(false)
        } else {
            adapter.removeAllFooterView()
            binding.userFollowRefreshView.setEnableLoadMore(true)
        }
    }
}
