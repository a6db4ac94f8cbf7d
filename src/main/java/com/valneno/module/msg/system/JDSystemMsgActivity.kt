package com.valneno.module.msg.system

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.JDSystemConstant
import com.valneno.module.msg.databinding.JdMsgActivitySystemMsgBinding
import com.valneno.module.msg.databinding.JdMsgViewNoSystemMsgBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.notification.QSIMNotificationManager
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONException
import org.json.JSONObject

/**
 * The ordering in onViewCreated matters: sendId must be set before vm or mAdapter is first
 * touched. vm captures sendId only once, when it is first built.
 */
class JDSystemMsgActivity : QSBaseActivity(),QSScreenAutoTrackerDefault2{
    companion object {
        private const val EXTRA_CHAT_INFO = "chatInfo"
        /**
         * Null context or chat info does nothing, with no error.
         */
        fun start(context: Context?, chatInfo: QSIMChatInfo?) {
            if (context == null || chatInfo == null) {
                return
            }
            val intent = Intent(context, JDSystemMsgActivity::class.java)
            intent.putExtra(EXTRA_CHAT_INFO, chatInfo)
            context.show(intent)
        }
    }

    private var sendId: String = ""
    /**
     * Built lazily so it reads sendId after onViewCreated assigns it. If it were built earlier, it
     * would use the empty string.
     */
    private val vm by lazy { JDSystemMsgVM(sendId) }
    /**
     * The adapter shares vm.data, so after the view model changes that list, the adapter is only
     * told through notifyDataSetChanged.
     */
    private val mAdapter by lazy { JDSystemMsgAdapter(vm.data) }
    private val binding by lazyCreateBinding(JdMsgActivitySystemMsgBinding::class.java)

    override fun isEnableFontScale(): Boolean {
        return true
    }

    override fun onViewCreated(rootView: View) {
        val chatInfo: QSIMChatInfo? = intent.getParcelableExtra<QSIMChatInfo>(EXTRA_CHAT_INFO)
        if (chatInfo == null) {
            finish()
            return
        }
        sendId = chatInfo.id ?:""
        setActivityTitle(chatInfo.name)
        binding.rvSystemMsgList.adapter = mAdapter
        binding.srlSystemMsgList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
        mAdapter.setOnItemClickListener { _, view, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            val data = mAdapter.getItem(position) ?: return@setOnItemClickListener
            QSTrackerSensorsClick.trackButtonClick(view,"message_type") {
                put("content",data.title)
            }
            QSRouters.build(this@JDSystemMsgActivity).navigation(data.url)
        }
        val noterSystemMsgBinding = JdMsgViewNoSystemMsgBinding.inflate(LayoutInflater.from(this))
        // Empty-state text depends on the channel id. Any unlisted id falls back to the generic
        // message text.
        noterSystemMsgBinding.tvNoDataText.text = when(sendId){
           "consys_1"-> "暂时没有新消息"
           "usersys_1"-> "暂时没有新消息"
           "usersys_0"-> "暂时没有新提醒"
            "consys_99"-> "暂时没有新通知"
            "usersys_99"-> "暂时没有新通知"
            "usersys_10"-> "暂时没有新通知"
            else -> "暂时没有新消息"
        }

        mAdapter.setEmptyView(noterSystemMsgBinding.root)
        // Opening the channel clears its pending notification and its unread count.
        QSIMNotificationManager.cancel(sendId)
        QSIMConversationManager.cleanUnreadMessage(false,sendId)
        // The first load uses the full-page loading state instead of the pull-to-refresh header.
        refresh(true)
    }

    private fun setActivityTitle(title: String?) {
        setTitle(title)
        // Shows the name from chatInfo right away, then replaces it with the nickname when user
        // info for sendId arrives.
        QSIM.getUserInfo(sendId, {
            setTitle(it.nickName)
        })
    }

    /**
     * status is true for the first load and for retries from the fail view. It is false for
     * pull-to-refresh.
     */
    private fun refresh(status: Boolean = false) {
        if (status) {
            binding.statusSystemMsgList.showLoading()
        }
        vm.refresh { success, message ->
            if (success) {
                if (status) {
                    binding.statusSystemMsgList.hideLoading()
                } else {
                    binding.srlSystemMsgList.finishRefresh()
                }
                mAdapter.notifyDataSetChanged()
                setEnableLoadMore()
            } else {
                // The full-page fail view with tap-to-retry appears only when nothing is loaded
                // yet. Otherwise existing items stay and a toast shows instead.
                if (status && vm.data.isEmpty()) {
                    binding.statusSystemMsgList.showFail()
                    binding.statusSystemMsgList.onClick {
                        refresh(status = true)
                    }
                } else {
                    QSToastUtil.show(message)
                }
            }
        }
    }

    private fun loadMore() {
        vm.loadMore { success, message ->
            binding.srlSystemMsgList.finishLoadMore()
            if (success) {
                mAdapter.notifyDataSetChanged()
                setEnableLoadMore()
            } else {
                QSToastUtil.show(message)
            }
        }
    }

    private fun setEnableLoadMore() {
        // Turns off the load-more footer once the view model reports no further pages.
        binding.srlSystemMsgList.setEnableLoadMore(vm.hasMore)
    }


    @Throws(JSONException::class)
    override fun getSensorsTrackProperties(): JSONObject {
        val properties = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        // Checks run in this order and the first match wins. An id matching none leaves "status"
        // out of the properties.
        val status: Int? = if (JDSystemConstant.isSystemConsultMsg(sendId)) {
            1
        } else if (JDSystemConstant.isSystemCourseMsg(sendId)) {
            2
        } else if (JDSystemConstant.isSystemSystemMsg(sendId)) {
            3
        } else {
            null
        }
        status?.let {
            properties.put("status", it)
        }
        return properties
    }

    override fun getTrackPageName(): String {
        return "系统消息"
    }

    override fun getTrackPageId(): String {
        return "msg_system_chat"
    }

    override fun getTrackPageUrl(): String {
        return "/conversation_users/sysnotify"
    }

    override fun getTrackPageItemType(): String {
        return "msg"
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig?> {
        return JDMsgSkinConfig::class.java
    }
}
