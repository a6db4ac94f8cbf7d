/*
 * Shows one conversation's image history as a grid, one page at a time, using
 * JDMsgHistoryRepository with TYPE_IMAGE. onViewCreated sets up the adapter, spacing, load-more
 * listener and status-view tap, then calls refresh. refresh replaces the adapter data with page 1
 * and drives the loading, empty and fail states. loadMore appends the next page. Both paths share
 * one repository instance, which holds the current page number between calls.
 */
package com.valneno.module.msg.history

import android.os.Bundle
import android.view.View
import com.valneno.module.msg.databinding.JdMsgHistoryFragmentImageBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseFragment
import com.open.qskit.ui.decoration.QSGridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMsgHistoryImageFragment : QSBaseFragment() {

    companion object {
        private const val KEY_ID = "id"

        /**
         * The id goes into the fragment arguments, so it is restored when the fragment is
         * recreated; a null id is stored as given.
         */
        fun newInstance(conversationId: String?): JDMsgHistoryImageFragment {
            val bundle = Bundle()
            bundle.putString(KEY_ID, conversationId)
            val fragment = JDMsgHistoryImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var conversationId: String
    private val adapter = JDMsgHistoryImageAdapter()
    private val repository = JDMsgHistoryRepository()

    private val binding: JdMsgHistoryFragmentImageBinding by lazyCreateBinding()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // A missing id becomes the empty string, and the repository still sends it, because it
        // skips only a null conversationId.
        conversationId = arguments?.getString(KEY_ID) ?: ""
        //RecyclerView
        binding.jdMsgRecyclerView.adapter = adapter
        binding.jdMsgRecyclerView.addItemDecoration(QSGridSpacingItemDecoration(4))
        //Refresh
        binding.jdMsgRefreshView.setEnableRefresh(false)
        // Pull-to-refresh is turned off above, so gestures fire only onLoadMore; onRefresh is
        // present because the listener interface requires it.
        binding.jdMsgRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        //Status
        binding.jdMsgStatusView.onClick {
            // Tapping the status view, for example after showFail or showNoData, reloads from page
            // 1.
            refresh()
        }
        //Fetch
        refresh()
    }

    private fun refresh() {
        binding.jdMsgStatusView.showLoading()
        // On success the list replaces all data, and load-more is enabled only when totalPage is
        // above 1. On failure the error text is ignored and only the fail state is shown.
        repository.onHistoryRefresh(JDMsgHistoryRepository.TYPE_IMAGE, conversationId, { list, hasMore ->
            adapter.setNewData(list)
            binding.jdMsgRefreshView.setEnableLoadMore(hasMore)
            if (list.isNullOrEmpty()) {
                binding.jdMsgStatusView.showNoData()
            } else {
                binding.jdMsgStatusView.hideLoading()
            }
        }, {
            binding.jdMsgStatusView.showFail()
        })
    }

    private fun loadMore() {
        repository.onHistoryLoadMore(JDMsgHistoryRepository.TYPE_IMAGE, conversationId, { list, hasMore ->
            if (!list.isNullOrEmpty()) {
                adapter.addData(list)
            }
            binding.jdMsgRefreshView.finishLoadMore(true)
            binding.jdMsgRefreshView.setEnableLoadMore(hasMore)
        }, {
            // The repository updates currentPage only on success, so the next load-more asks for
            // the same page again.
            binding.jdMsgRefreshView.finishLoadMore(false)
        })
    }
}
