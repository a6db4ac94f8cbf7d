/*
 * Shows a paged list of rebate records and a rebate total for the channel in the launch intent,
 * loaded through JDWalletVM. onCreate sets up the list and the refresh and load-more listeners,
 * shows the loading state, then requests page 1. Every request goes through requestData, whose
 * callback replaces the rows on page 1 or appends them on later pages, then stores the server's
 * pageNum. It also switches the StatusView between loading, empty, content and failed. currentPage
 * is the state shared between the listeners and that callback.
 */
package com.valneno.smileback.user.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.wallet.adapter.JDBalanceDetailsRvAdapter
import com.valneno.smileback.user.wallet.model.JDBalanceDetails
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDRebateDetailsActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {
        const val CHANNEL = "channel"

        /**
         * Launched from a JDBaseActivity, it goes through that activity's show extension,
         * otherwise through plain startActivity. A null channel makes getStringExtra return null
         * later, so the lazy default applies.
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

    // Falls back to the default pay channel when none was passed in
    private val channel by lazy { intent.getStringExtra(CHANNEL) ?: "3003" }
    val vm by lazy { JDWalletVM() }
    val adapter by lazy { JDBalanceDetailsRvAdapter(ArrayList()) }
    /**
     * Last page number the server reported. Load-more asks for currentPage + 1, so this must match
     * the page actually shown.
     */
    private var currentPage = 1

    override fun onCreateSubViewId(): Int? = R.layout.jd_wallet_activity_rebate_details
    override fun getTrackPageName() = "返利明细"
    override fun getTrackPageUrl() = "/users/backawardflow?payForChannel=3003"
    override fun getTrackPageId() = "pay_rebate"
    override fun getTrackPageItemType() = "pay"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        // 1: loading
        findViewById<StatusView>(R.id.balanceDetailsStatusView).setStatus(1)
        requestData(currentPage)
    }

    private fun initView() {
        setTitle(R.string.rebate_details)
        findViewById<RecyclerView>(R.id.rvBalanceDetails).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvBalanceDetails).adapter = adapter
    }

    private fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: after a response with pageNum 2, this requests page 3.
                requestData(currentPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }
        })
        // Tapping the status view retries from page 1 and shows loading again. The fast
        // double-click check drops a repeated tap, so one tap starts one request.
        findViewById<StatusView>(R.id.balanceDetailsStatusView).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            findViewById<StatusView>(R.id.balanceDetailsStatusView).setStatus(1)
            requestData(1)
        }
    }

    private fun requestData(page: Int) {
        vm.getRebateDetails(page, channel, object : JDObserver<JDBalanceDetails>() {
            override fun onSuccess(data: JDBalanceDetails?) {
                // Page 1 comes from the first load, a pull-to-refresh or a retry. It replaces the
                // list, so old rows are cleared before new ones are added.
                if (page == 1) {
                    adapter.data.clear()
                    findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).finishRefresh(true)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).finishLoadMore(true)
                }
                data?.let {
                    findViewById<TextView>(R.id.tvRebateAmount).text = it.rebateTotal
                    it.transRecords?.let { list -> adapter.data.addAll(list) }
                    // A missing pageNum falls back to 1. A missing hasNextPage leaves load-more
                    // enabled.
                    currentPage = it.pageNum ?: 1
                    findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).setEnableLoadMore(it.hasNextPage ?: true)
                }
                // One full notify covers both the clear and the append, since both move row
                // positions.
                adapter.notifyDataSetChanged()
                // 3: empty, 4: content
                if (adapter.data.isNullOrEmpty()) {
                    // With no rows, the page counter resets, so a later load-more asks for page 2.
                    currentPage = 1
                    findViewById<StatusView>(R.id.balanceDetailsStatusView).setStatus(3)
                } else {
                    findViewById<StatusView>(R.id.balanceDetailsStatusView).setStatus(4)
                }
            }

            override fun onFail(error: Throwable) {
                // 2: failed, tap to reload
                if (adapter.data.isNullOrEmpty()) {
                    findViewById<StatusView>(R.id.balanceDetailsStatusView).setStatus(2)
                    findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).finishRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).finishLoadMore(false)
                } else {
                    // Rows already shown stay visible. A failed page 1 only shows a toast. A
                    // failed later page leaves currentPage unchanged, so the next load-more asks
                    // for the same page again.
                    if (page == 1) {
                        UIUtils.makeToast(this@JDRebateDetailsActivity, R.string.refresh_fail_please_try_again)
                        findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).finishRefresh()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshBalanceDetails).finishLoadMore(false)
                    }
                }
            }
        })
    }
}
