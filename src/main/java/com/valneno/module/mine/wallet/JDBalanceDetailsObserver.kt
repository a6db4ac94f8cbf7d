/*
 * Applies one balance-details response or failure to JDBalanceDetailsActivity's list, refresh
 * layout and status view. The requested page decides whether records replace or extend the list.
 */
package com.valneno.module.mine.wallet

import com.valneno.module.mine.wallet.model.JDBalanceDetails
import com.valneno.smileback.R
import com.valneno.smileback.net.JDObserver
import com.open.qskit.utils.QSToastUtil

class JDBalanceDetailsObserver(private val page: Int, private val activity: JDBalanceDetailsActivity) : JDObserver<JDBalanceDetails>() {

    override fun onSuccess(data: JDBalanceDetails?) {
        if (page == 1) {
            activity.adapter.data.clear()
            activity.binding.refreshBalanceDetails.finishRefresh(true)
        } else {
            activity.binding.refreshBalanceDetails.finishLoadMore()
        }
        data?.apply {
            this.transRecords?.let { activity.adapter.data.addAll(it) }
            // The server's pageNum becomes the base for the next load-more, and a missing value
            // resets it to 1.
            activity.currentPage = this.pageNum ?: 1
            // A missing hasNextPage leaves load-more enabled.
            activity.binding.refreshBalanceDetails.setEnableLoadMore(hasNextPage ?: true)
        }
        activity.adapter.notifyDataSetChanged()
        // Checked after adding, so an empty or null page-1 response shows the empty state.
        if (activity.adapter.data.isNullOrEmpty()) {
            activity.currentPage = 1
            // empty
            activity.binding.balanceDetailsStatusView.setStatus(3)
        } else {
            // content
            activity.binding.balanceDetailsStatusView.setStatus(4)
        }
    }

    override fun onFail(error: Throwable) {
        // With nothing loaded, the error status replaces the list. Otherwise loaded records stay
        // visible and a failed refresh only shows a toast.
        if (activity.adapter.data.isNullOrEmpty()) {
            // error
            activity.binding.balanceDetailsStatusView.setStatus(2)
            if (page == 1) {
                activity.binding.refreshBalanceDetails.finishRefresh(false)
            } else {
                activity.binding.refreshBalanceDetails.finishLoadMore(false)
            }
        } else {
            if (page == 1) {
                QSToastUtil.show(R.string.refresh_fail_please_try_again)
                activity.binding.refreshBalanceDetails.finishRefresh()
            } else {
                activity.binding.refreshBalanceDetails.finishLoadMore(false)
            }
        }
    }
}
