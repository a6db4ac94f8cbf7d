/*
 * Shows a pull-to-refresh, paged list of interaction notices, opened for one sender through start.
 * onCreate reads the sender id, attaches the empty view, adapter and refresh and load-more
 * listeners, clears that sender's notification and unread count, and then loads the first page.
 * refresh replaces the adapter's rows and loadMore appends to them, both through the repository.
 * Both enable load-more only while the pagination reports pages left. The status view shows
 * loading and failure only for refresh, and tapping it runs refresh again.
 */
package com.valneno.module.msg.interaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.databinding.JdMsgInteractionActivityBinding
import com.valneno.module.msg.databinding.JdMsgViewNoSystemMsgBinding
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.notification.QSIMNotificationManager
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.ui.QSBaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMsgInteractionActivity : QSBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * start writes and onCreate reads the sender id under this one key, so both must use it.
         */
        private const val KEY_SENDER_ID = "senderID"

        fun start(context: Context, sendId: String?) {
            val intent = Intent(context, JDMsgInteractionActivity::class.java)
            intent.putExtra(KEY_SENDER_ID, sendId)
            context.show(intent)
        }

    }

    /**
     * Set once in onCreate, and it stays empty when the intent carries no extra.
     */
    private var senderId = ""
    private val adapter = JDMsgInteractionAdapter()
    private val repository = JDMsgInteractionRepository()
    private val binding by lazyCreateBinding(JdMsgInteractionActivityBinding::class.java)

    override fun getTrackPageId() = "msg_interaction_chat"
    override fun getTrackPageName() = "互动消息"
    override fun getTrackPageItemType() = "msg"
    override fun getTrackPageUrl() = "/conversation_users/interaction"

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDMsgSkinConfig::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("互动提醒")
        senderId = intent.getStringExtra(KEY_SENDER_ID) ?: ""

        // This local binding shadows the activity's binding property, so the lines below use
        // this.binding to reach the activity layout.
        val binding = JdMsgViewNoSystemMsgBinding.inflate(LayoutInflater.from(this))
        binding.tvNoDataText.text = "暂时没有新提醒"
        // The adapter shows this inflated view when it has no rows.
        adapter.emptyView = binding.root
        this.binding.jdMsgRecyclerView.adapter = adapter

        this.binding.jdMsgRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@JDMsgInteractionActivity.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                this@JDMsgInteractionActivity.loadMore()
            }
        })
        this.binding.jdMsgStatusView.onClick {
            refresh()
        }

        // Clears the notification and unread state for this sender before the first page loads.
        QSIMNotificationManager.cancel(senderId)
        QSIMConversationManager.cleanUnreadMessage(false, senderId)

        this.refresh()
    }

    private fun refresh() {
        binding.jdMsgStatusView.showLoading()
        repository.refreshList(object : JDObserver<JDMsgInteractionData>() {
            override fun onSuccess(data: JDMsgInteractionData?) {
                binding.jdMsgStatusView.hideLoading()
                binding.jdMsgRefreshView.finishRefresh(true)
                // Null data or pagination turns load-more off, and so does a last page: page 3 of
                // totalPage 3 gives hasMore false.
                binding.jdMsgRefreshView.setEnableLoadMore(data?.pagenation?.hasMore() == true)
                adapter.setNewData(data?.details)
            }

            override fun onFail(error: Throwable) {
                // Only a refresh failure switches the status view to its failed state, and
                // clicking it retries through the listener set in onCreate.
                binding.jdMsgStatusView.showFail()
                binding.jdMsgRefreshView.finishRefresh(false)
            }
        })
    }

    private fun loadMore() {
        repository.loadMoreList(object : JDObserver<JDMsgInteractionData>() {
            override fun onSuccess(data: JDMsgInteractionData?) {
                binding.jdMsgRefreshView.finishLoadMore(true)
                binding.jdMsgRefreshView.setEnableLoadMore(data?.pagenation?.hasMore() == true)
                // Null details become an empty list, so nothing is appended, but the load-more
                // flag above is still updated.
                adapter.addData(data?.details ?: emptyList())
            }

            override fun onFail(error: Throwable) {
                // On failure the rows and the load-more flag stay as they were, so the user can
                // pull to load again.
                binding.jdMsgRefreshView.finishLoadMore(false)
            }
        })
    }

}
