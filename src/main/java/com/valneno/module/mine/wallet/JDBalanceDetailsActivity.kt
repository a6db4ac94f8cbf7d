/*
 * Shows a paged list of balance records with pull-to-refresh and load-more. Each request creates a
 * JDBalanceDetailsObserver for its page and passes it to JDWalletVM. That observer writes back
 * into the adapter, binding and currentPage, which is why those members are internal. The status
 * view moves between loading, error, empty and content.
 */
package com.valneno.module.mine.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.mine.wallet.adapter.JDBalanceDetailsRvAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdWalletActivityBalanceDetailsBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.DoubleUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDBalanceDetailsActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Tracking identifiers this screen reports through QSScreenAutoTrackerDefault2.
     */
    override fun getTrackPageId(): String = "pay_balance"

    override fun getTrackPageItemType(): String = "pay"

    override fun getTrackPageName(): String = "余额明细"

    override fun getTrackPageUrl(): String = "/users/balanceflow"

    // ==== constants ====

    companion object {
        const val CHANNEL = "channel"

        /**
         * A null channel is stored as is and later falls back to the default. The activity opens
         * through show from a JDBaseActivity and through plain startActivity from any other
         * context.
         */
        fun start(context: Context, channel: String?) {
            val intent = Intent(context, JDBalanceDetailsActivity::class.java)
            intent.putExtra(CHANNEL, channel)
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    // ==== binding ====

    internal val binding by lazyCreateBinding(JdWalletActivityBalanceDetailsBinding::class.java, this)

    // ==== vm ====

    private val vm by lazy { JDWalletVM() }

    // ==== adapter ====

    internal val adapter by lazy { JDBalanceDetailsRvAdapter(arrayListOf()) }
    /**
     * Last page number reported by the server. The observer sets it, and load-more counts on from
     * it.
     */
    internal var currentPage: Int = 1

    // ==== params ====

    private val channel by lazy {
        // A missing or null extra falls back to channel "3001".
        intent.getStringExtra(CHANNEL) ?: "3001"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        // loading
        binding.balanceDetailsStatusView.setStatus(1)
        requestData(currentPage)
    }

    private fun initView() {
        setTitle(R.string.balance_details)
        binding.rvBalanceDetails.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvBalanceDetails.adapter = adapter
    }

    private fun initListener() {
        binding.refreshBalanceDetails.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the page after the last one loaded, e.g. after page 2 succeeds the next
                // load-more asks for 3.
                requestData(currentPage + 1)
            }
        })
        binding.balanceDetailsStatusView.setOnClickListener {
            // Drops rapid repeat taps so one retry does not fire several requests.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // loading
            binding.balanceDetailsStatusView.setStatus(1)
            requestData(1)
        }
    }

    private fun requestData(page: Int) {
        // A fresh observer per request keeps its own page number, so the response is treated as
        // refresh or append by the page asked for.
        val observer = JDBalanceDetailsObserver(page, this@JDBalanceDetailsActivity)
        vm.getBalanceDetails(page, channel, observer)
    }
}
