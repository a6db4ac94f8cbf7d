/*
 * Shows a paged list of rebate records and the rebate total for one channel, loaded through
 * JDWalletVM. onCreate sets up the list and the refresh and load-more listeners, sets the loading
 * status and requests the first page. Every request goes through requestData. Its callback either
 * replaces the adapter's list (page 1) or appends to it (later pages). currentPage is shared
 * between the listeners and the callback: a successful response sets it, and load more adds one to
 * it.
 */
package com.valneno.module.mine.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.mine.wallet.adapter.JDBalanceDetailsRvAdapter
import com.valneno.module.mine.wallet.model.JDBalanceDetails
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdWalletActivityRebateDetailsBinding
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDRebateDetailsActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {
        const val CHANNEL = "channel"

        /**
         * A JDBaseActivity context opens the screen with the show extension, and any other context
         * uses startActivity, with the channel passed as an extra.
         */
        fun start(context: Context, channel: String?) {
            val intent = Intent(context, JDRebateDetailsActivity::class.java)
            intent.putExtra(CHANNEL, channel)
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private val binding by lazyCreateBinding<JdWalletActivityRebateDetailsBinding>()

    private val vm by lazy {
        JDWalletVM()
    }

    private val adapter by lazy {
        // The adapter starts empty, and requestData clears and fills its data list directly before
        // calling notifyDataSetChanged.
        JDBalanceDetailsRvAdapter(mutableListOf())
    }

    // 当前页码
    private var currentPage: Int = 1

    // 渠道
    private val channel by lazy { intent.getStringExtra(CHANNEL) ?: "3003" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initListener()

        // 1: loading
        binding.balanceDetailsStatusView.setStatus(1)
        // currentPage is still 1 here, so the first load requests page 1.
        requestData(currentPage)

    }

    private fun initView() {
        setTitle(R.string.rebate_details)
        binding.rvBalanceDetails.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvBalanceDetails.adapter = adapter
    }

    private fun initListener() {
        binding.refreshBalanceDetails.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page comes from the last pageNum the server returned: after pageNum 2,
                // load more requests page 3.
                requestData(currentPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }
        })
        binding.balanceDetailsStatusView.setOnClickListener {
            // Retrying from the status view ignores fast repeated taps and always restarts at page
            // 1.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            binding.balanceDetailsStatusView.setStatus(1)
            requestData(1)
        }
    }


    private fun requestData(page: Int) {
        vm.getRebateDetails(page, channel, object : JDObserver<JDBalanceDetails>() {
            override fun onSuccess(t: JDBalanceDetails?) {
                // Page 1 clears the old rows before new ones are added, so a pull-to-refresh
                // replaces the list instead of extending it.
                if (page == 1) {
                    adapter.data.clear()
                    binding.refreshBalanceDetails.finishRefresh(true)
                } else {
                    binding.refreshBalanceDetails.finishLoadMore(true)
                }
                if (t != null) {
                    binding.tvRebateAmount.text = t.rebateTotal
                    t.transRecords?.let { adapter.data.addAll(it) }
                    // currentPage follows the server's pageNum, not the page that was requested,
                    // and falls back to 1 when pageNum is missing.
                    currentPage = t.pageNum ?: 1
                    // A missing hasNextPage leaves load more enabled.
                    binding.refreshBalanceDetails.setEnableLoadMore(
                        t.hasNextPage ?: true
                    )
                }
                adapter.notifyDataSetChanged()
                // An empty result resets paging, so a later load more asks for page 2.
                if (adapter.data.isNullOrEmpty()) {
                    // 空页面
                    currentPage = 1
                    binding.balanceDetailsStatusView.setStatus(3)
                } else {
                    binding.balanceDetailsStatusView.setStatus(4)
                }
            }

            override fun onFail(e: Throwable) {
                // With no rows on screen, the status view takes over and both the refresh and
                // load-more indicators end as failed. With rows already shown, they stay in place,
                // and only the indicator for this request is finished; a failed refresh also shows
                // a toast.
                if (adapter.data.isNullOrEmpty()) {
                    binding.balanceDetailsStatusView.setStatus(2)
                    binding.refreshBalanceDetails.finishRefresh(false)
                    binding.refreshBalanceDetails.finishLoadMore(false)
                } else {
                    if (page == 1) {
                        QSToastUtil.show(R.string.refresh_fail_please_try_again)
                        binding.refreshBalanceDetails.finishRefresh()
                    } else {
                        binding.refreshBalanceDetails.finishLoadMore(false)
                    }
                }
            }
        })
    }

    override fun getTrackPageName(): String? {
        return "返利明细"
    }

    override fun getTrackPageId(): String? {
        return "pay_rebate"
    }

    override fun getTrackPageUrl(): String? {
        // The tracked URL always carries payForChannel=3003, whatever channel extra the screen was
        // opened with.
        return "/users/backawardflow?payForChannel=3003"
    }

    override fun getTrackPageItemType(): String? {
        return "pay"
    }
}
