/*
 * Shows one conversation's message history, all message types mixed, as a list that pages in more
 * items from the bottom. The conversation id travels in the arguments bundle built by newInstance.
 * onViewCreated reads the id, builds the adapter, wires load-more and the tap-to-retry status
 * view, and then calls refresh once. refresh replaces the list and sets the status view to
 * loading, empty or failed. loadMore appends items and ends the load-more spinner. Both pass -1
 * and the id to the repository along with a success and a failure callback.
 */
package com.valneno.module.msg.history

import android.os.Bundle
import android.view.View
import com.valneno.module.msg.databinding.JdMsgHistoryFragmentAllBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMsgHistoryAllFragment : QSBaseFragment() {

    companion object {
        private const val KEY_ID = "id"
        fun newInstance(conversationId: String?): JDMsgHistoryAllFragment {
            val arguments = Bundle()
            arguments.putString(KEY_ID, conversationId)
            return JDMsgHistoryAllFragment().also {
                it.arguments = arguments
            }
        }
    }

    private val binding by lazyCreateBinding(JdMsgHistoryFragmentAllBinding::class.java)
    private lateinit var adapter: JDMsgHistoryAllAdapter
    private lateinit var conversationId: String
    private val repository = JDMsgHistoryRepository()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // A missing or null id becomes an empty string, so the lateinit field is set before the
        // adapter needs it.
        this.conversationId = arguments?.getString(KEY_ID).orEmpty()
        this.adapter = JDMsgHistoryAllAdapter(conversationId)
        this.binding.jdMsgRecyclerView.adapter = this.adapter
        // Pull-down refresh is off, so refresh runs only on first display and when the status view
        // is tapped.
        this.binding.jdMsgRefreshView.setEnableRefresh(false)
        this.binding.jdMsgRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })
        this.binding.jdMsgStatusView.onClick {
            refresh()
        }
        refresh()
    }

    private fun refresh() {
        binding.jdMsgStatusView.showLoading()
        // -1: all message types
        repository.onHistoryRefresh(-1, conversationId, { data, hasMore ->
            adapter.setNewData(data)
            // hasMore decides whether the bottom load-more stays available for the next page.
            binding.jdMsgRefreshView.setEnableLoadMore(hasMore)
            // A null list and an empty list both show the no-data state.
            if (data.isNullOrEmpty()) {
                binding.jdMsgStatusView.showNoData()
            } else {
                binding.jdMsgStatusView.hideLoading()
            }
        }, {
            binding.jdMsgStatusView.showFail()
        })
    }

    private fun loadMore() {
        repository.onHistoryLoadMore(-1, conversationId, { data, hasMore ->
            if (!data.isNullOrEmpty()) {
                adapter.addData(data)
            }
            // The spinner is closed as a success even when the page came back empty. Load-more is
            // then turned on or off from hasMore.
            binding.jdMsgRefreshView.finishLoadMore(true)
            binding.jdMsgRefreshView.setEnableLoadMore(hasMore)
        }, {
            // On failure the items already shown stay, and only the spinner is closed as failed.
            binding.jdMsgRefreshView.finishLoadMore(false)
        })
    }
}
