/*
 * Shows a paged list of AI prompts with pull-to-refresh and load-more, backed by JDListenAIVM. The
 * first page is fetched by the refresh in onResume, not in onViewCreated, which only wires the
 * adapter and the LiveData observers. A refresh result replaces the adapter data and resets page
 * to 1, while a load-more result appends and takes page from the response's currPage. Both paths
 * enable load-more from hasMore and add the footer logo once no pages remain.
 */
package com.valneno.module.listen.ai

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.listen.ai.adapter.JDListenAIPromptListAdapter
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenAiPromptListActivityBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDListenAIPromptListActivity : JDBaseActivity(){

    private val binding by lazyCreateBinding(JdListenAiPromptListActivityBinding::class.java)

    private val viewModel: JDListenAIVM by viewModels()

    /**
     * Last page shown, so load-more asks for page + 1: after page 2 arrives, the next request is
     * for page 3.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, JDListenAIPromptListActivity::class.java)
            context.show(intent)
        }
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
        requestData()

    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the screen, which also covers the first display.
        refresh()
    }

    private val adapter = JDListenAIPromptListAdapter()

    private fun requestData() {
        // Observers are registered once here, so every refresh result, whether from onResume,
        // pull-to-refresh or a status-view tap, lands in these blocks.
        viewModel.refreshLiveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView, binding.refreshLayout))
            onSuccess {
                page = 1
                adapter.setNewData(it.list)
                binding.refreshLayout.setEnableLoadMore(it.hasMore())
                addFootView(it.hasMore())
            }
            onFail {
                QSToastUtil.show(it.message)
                binding.refreshLayout.finishRefresh(false)
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            onSuccess {
                // Page comes from the response instead of a local increment, so a failed load-more
                // leaves page unchanged and a retry asks for the same page again.
                page = it.currPage
                // A null list appends nothing but still updates the load-more state below.
                adapter.addData(it.list ?: emptyList())
                binding.refreshLayout.finishLoadMore(true)
                binding.refreshLayout.setEnableLoadMore(it.hasMore())
                addFootView(it.hasMore())
            }

            onFail {
                QSToastUtil.show(it.message)
                binding.refreshLayout.finishLoadMore(false)
            }
        }

        binding.statusView.onClick {
            refresh()
        }

        // Navigation happens only for a logged-in user; otherwise the tap does nothing.
        binding.recordAiBt.onClick {
            if (JDUserHelper.isLogin()){
                QSRouters.build(this@JDListenAIPromptListActivity).navigation("/activity/ai_call_list")
            }
        }
    }

    /**
     * Adds the logo footer only when no pages remain and no footer exists yet, so repeated
     * last-page results do not stack several footers.
     */
    private fun addFootView(hasMore: Boolean) {
        if (!hasMore  && (adapter.footerLayout == null || adapter.footerLayoutCount == 0))
            adapter.addFooterView(JDCommonFooterLogoView(this@JDListenAIPromptListActivity))
    }

    private fun initView() {
        setTitle("AI Prompt")
        binding.rvAIPrompt.adapter = adapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        binding.statusView.onClick {
            refresh()
        }


    }

    private fun loadMore() {
        viewModel.loadMore(page + 1)

    }

    private fun refresh() {
        viewModel.refresh()
    }

}
