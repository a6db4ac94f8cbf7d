/*
 * Shows a paged list of balance records for one channel, with pull-to-refresh, load-more and a
 * status view that switches between loading, error, empty and content. start puts the channel into
 * the intent, and channel reads it back lazily. onCreate sets up the list and listeners, shows the
 * loading status and fetches page 1. The refresh, load-more and status-view tap paths call the
 * same requestData method. Its callback rebuilds adapter.data, stores the returned page in
 * currentPage and picks which status to show.
 */
package com.valneno.smileback.user.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.wallet.adapter.JDBalanceDetailsRvAdapter
import com.valneno.smileback.user.wallet.model.JDBalanceDetails
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.jd_wallet_activity_balance_details.*

class JDBalanceDetailsActivity : JDBaseActivity(),QSScreenAutoTrackerDefault {
    val vm by lazy { JDWalletVM() }
    val adapter by lazy { JDBalanceDetailsRvAdapter(arrayListOf()) }
    // Last page the server confirmed, used as the base for load-more; it falls back to 1 when the
    // reply has no pageNum or the list ends up empty.
    private var currentPage: Int = 1
    private val channel: String by lazy {
        // A null channel passed to start leaves the extra null, so this default is used.
        intent.getStringExtra(CHANNEL) ?: "3001"
    }

    companion object {
        const val CHANNEL = "channel"
        fun start(context: Context, channel: String?) {
            val intent = Intent(context, JDBalanceDetailsActivity::class.java)
            intent.putExtra("channel", channel)
            // Activities of the base type open the screen through show; any other context calls
            // startActivity directly.
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
    // Fixed identifiers reported to the screen auto-tracker for this page.
    override fun getTrackPageName(): String {
       return "余额明细"
    }
    override fun getTrackPageId(): String {
        return "pay_balance";
    }

    override fun getTrackPageItemType(): String {
        return "pay";
    }

    override fun getTrackPageUrl(): String {
       return "/users/balanceflow"
    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_wallet_activity_balance_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        // 1: loading
        balanceDetailsStatusView.setStatus(1)
        requestData(currentPage)
    }

    private fun initView() {
        setTitle(R.string.balance_details)
        rvBalanceDetails.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvBalanceDetails.adapter = adapter
    }

    private fun initListener() {
        refreshBalanceDetails.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With currentPage 2 this asks for page 3; currentPage only advances when a
                // successful reply sets it.
                requestData(currentPage + 1)
            }
        })
        balanceDetailsStatusView.setOnClickListener {
            // A fast repeat tap is dropped but still reported to the click tracker, so every tap
            // is tracked either way.
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            balanceDetailsStatusView.setStatus(1)
            requestData(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun requestData(page: Int) {
        vm.getBalanceDetails(page, channel, object : JDObserver<JDBalanceDetails>() {
            override fun onSuccess(data: JDBalanceDetails?) {
                // Rows are cleared only once page 1 succeeds, so old rows stay visible while a
                // refresh is in flight or if it fails.
                if (page == 1) {
                    adapter.data.clear()
                    refreshBalanceDetails.finishRefresh(true)
                } else {
                    refreshBalanceDetails.finishLoadMore()
                }
                if (data != null) {
                    data.transRecords?.let { adapter.data.addAll(it) }
                    currentPage = data.pageNum ?: 1
                    // A reply without hasNextPage keeps load-more enabled.
                    refreshBalanceDetails.setEnableLoadMore(data.hasNextPage ?: true)
                }
                adapter.notifyDataSetChanged()
                // 3: empty, 4: content
                if (adapter.data.isNullOrEmpty()) {
                    currentPage = 1
                    balanceDetailsStatusView.setStatus(3)
                } else {
                    balanceDetailsStatusView.setStatus(4)
                }
            }

            override fun onFail(error: Throwable) {
                // 2: error
                if (adapter.data.isNullOrEmpty()) {
                    balanceDetailsStatusView.setStatus(2)
                    refreshBalanceDetails.finishRefresh(false)
                    refreshBalanceDetails.finishLoadMore(false)
                } else {
                    if (page == 1) {
                        UIUtils.makeToast(this@JDBalanceDetailsActivity, R.string.refresh_fail_please_try_again)
                        // Existing rows stay; the toast reports the failure while the refresh
                        // indicator simply closes.
                        refreshBalanceDetails.finishRefresh()
                    } else {
                        refreshBalanceDetails.finishLoadMore(false)
                    }
                }
            }
        })
    }
}
