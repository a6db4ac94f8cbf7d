/*
 * Shows a paged list of balance transactions for one channel, with pull-to-refresh, load-more, and
 * a status view that switches between loading, error, empty and content. Every load goes through
 * requestData, which asks JDWalletVM for one page. On success it replaces the list for page 1 or
 * appends to it for later pages, then updates currentPage and whether more pages exist. Refresh
 * and tapping the status view both restart from page 1, while load-more asks for the page after
 * currentPage.
 */
package com.valneno.smileback.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.module.user.adapter.JDBalanceDetailsRvAdapter
import com.valneno.smileback.module.user.model.JDBalanceDetails
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.show
import com.open.qskit.utils.DoubleUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_jd_balance_details.*

/**
 *  余额明细
 */
class JDBalanceDetailsActivity : JDBaseActivity() {
    override fun onCreateSubViewId(): Int? = R.layout.activity_jd_balance_details

    val vm: JDWalletVM by lazy { JDWalletVM() }

    // Holds the last page the server reported as loaded, so load-more requests currentPage + 1.
    private var currentPage = 1

    companion object {
        fun start(context: Context, channel: String?) {
            val intent = Intent(context, JDBalanceDetailsActivity::class.java).apply {
                putExtra(CHANNEL, channel)
            }
            if (context is JDBaseActivity) {
                context.show(intent)
            } else {
                context.startActivity(intent)
            }
        }

        const val CHANNEL = "channel"
    }

    // When the extra is missing or null, "3001" is used as the channel.
    private val channel: String by lazy { intent.getStringExtra(CHANNEL) ?: "3001" }

    val adapter: JDBalanceDetailsRvAdapter by lazy { JDBalanceDetailsRvAdapter(mutableListOf()) }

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
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(currentPage + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(1)
            }
        })
        balanceDetailsStatusView.setOnClickListener {
            // Rapid repeat taps are dropped so a double tap does not fire two page-1 requests.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            balanceDetailsStatusView.setStatus(1)
            requestData(1)
        }
    }

    private fun requestData(pageNum: Int) {
        vm.getBalanceDetails(pageNum, channel, object : JDObserver<JDBalanceDetails>() {
            override fun onSuccess(data: JDBalanceDetails?) {
                // Page 1 clears the existing rows before adding, so a refresh replaces the list
                // rather than appending to it.
                if (pageNum == 1) {
                    adapter.data.clear()
                    refreshBalanceDetails.finishRefresh(true)
                } else {
                    refreshBalanceDetails.finishLoadMore()
                }
                //加载数据
                data?.apply {
                    transRecords?.apply { adapter.data.addAll(this) }
                    // A null pageNum in the response resets the page to 1, and a null hasNextPage
                    // keeps load-more enabled.
                    currentPage = this.pageNum ?: 1
                    refreshBalanceDetails.setEnableLoadMore(hasNextPage ?: true)
                }
                adapter.notifyDataSetChanged()
                //显示状态
                if (adapter.data.isNullOrEmpty()) {
                    currentPage = 1
                    // 3: empty
                    balanceDetailsStatusView.setStatus(3)
                } else {
                    // 4: content
                    balanceDetailsStatusView.setStatus(4)
                }
            }

            override fun onFail(error: Throwable) {
                //显示状态
                if (adapter.data.isNullOrEmpty()) {
                    // 2: error
                    balanceDetailsStatusView.setStatus(2)
                    // With nothing on screen, the full error state is shown and both indicators
                    // are stopped as failed, since either refresh or load-more could have started
                    // the request.
                    refreshBalanceDetails.finishRefresh(false)
                    refreshBalanceDetails.finishLoadMore(false)
                } else {
                    // Existing rows are kept: a failed refresh only shows a toast, and a failed
                    // load-more leaves currentPage unchanged, so the next load-more retries the
                    // same page.
                    if (pageNum == 1) {
                        UIUtils.makeToast(this@JDBalanceDetailsActivity, R.string.refresh_fail_please_try_again)
                        refreshBalanceDetails.finishRefresh()
                    } else {
                        refreshBalanceDetails.finishLoadMore(false)
                    }
                }
            }
        })
    }
}
