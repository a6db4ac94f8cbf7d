/*
 * Shows a one-to-one chat for the QSIMChatInfo passed through start, wiring a chat manager into
 * the message list, the input view, a custom title view and a floating tip view. Once the message
 * view has joined the conversation, getUserInfo and refreshChatInfo run. refreshChatInfo fetches
 * server chat state that switches the status view between loading, no-data and fail, fills in the
 * tip and the tag row, and in the client app may add a top-bar more button. The title is rebuilt
 * from the friend and reject fields, which separate async callbacks write. Drafts are loaded in
 * onCreate and saved in onPause.
 */
package com.valneno.module.msg.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgChatActivityBinding
import com.valneno.module.msg.im.JDChatInfo
import com.valneno.module.msg.im.JDConsultRelationship
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.module.msg.im.JDMsgRepository
import com.valneno.module.msg.widget.JDMsgChatTipView
import com.valneno.module.msg.widget.JDMsgChatTitleView
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMFriend
import com.open.qskit.im.chat.QSIMC2CChatManager
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.chat.QSIMQuestionEvent
import com.open.qskit.im.notification.QSIMNotificationManager
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.popup.QMUIPopups

class JDMsgChatActivity : QSBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {

        private const val INTENT_EXTRA_CHAT_INFO = "chatInfo"

        /**
         * The chat info travels as an intent extra under INTENT_EXTRA_CHAT_INFO; onCreate finishes
         * at once when that extra is missing, so other launch paths must use the same key.
         */
        fun start(
            context: Context,
            chatInfo: QSIMChatInfo
        ) {
            context.show(
                Intent(context, JDMsgChatActivity::class.java).apply {
                    putExtra(INTENT_EXTRA_CHAT_INFO, chatInfo)
                })
        }
    }

    private lateinit var chatInfo: QSIMChatInfo
    private lateinit var chatTipView: JDMsgChatTipView
    private lateinit var chatTitleView: JDMsgChatTitleView
    private var friend: QSIMFriend? = null
    /**
     * Holds the reject flag from the last server refresh; only setTitleName reads it.
     */
    private var reject: Boolean = false
    /**
     * Kept so that a repeated refresh reuses the button instead of adding a second one to the top
     * bar.
     */
    private var moreButton: QSSkinImageView? = null
    private val api = JDMsgRepository()
    private val binding by lazyCreateBinding(JdMsgChatActivityBinding::class.java)
    private val viewModel by viewModels<JDMsgChatViewModel>()

    override fun isEnableFontScale() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("DEPRECATION")
        this.chatInfo =
            intent.getParcelableExtra(INTENT_EXTRA_CHAT_INFO) ?: return finish()
        val manager = QSIMC2CChatManager(chatInfo)
        // Only type 1 messages that carry switchConversation are handled: true hides the status
        // view and false shows no-data, the same as isOpen in refreshChatInfo. A null value leaves
        // the view unchanged.
        manager.onReceiveMessageListener = { messageInfo ->
            if (messageInfo.msgType == 1) {
                messageInfo.switchConversation?.let {
                    if (it) {
                        binding.jdMsgStatusView.hideLoading()
                    } else {
                        binding.jdMsgStatusView.showNoData()
                    }
                }
            }
        }

        navShadow = QSNavShadow()
        binding.jdMsgMessageView.bindInput(binding.jdMsgInputView)

        chatTitleView = JDMsgChatTitleView(this)
        // Shows chatInfo.name until friend info arrives; chatTitleView must be created first,
        // because setTitleName writes to it.
        setTitleName(chatInfo.name)
        topBar?.setCenterView(chatTitleView)
        chatTipView = JDMsgChatTipView(this)
        // Added straight to the content root, so the tip overlays the inflated layout.
        findViewById<ViewGroup>(android.R.id.content).addView(chatTipView)
        // Tapping the status view retries the server refresh, for example after showFail.
        binding.jdMsgStatusView.onClick { refreshChatInfo() }

        // Runs only after joining succeeds, so user info and chat state are fetched for a live
        // conversation.
        binding.jdMsgMessageView.joinChatInfo(manager) {
            // 加入会话成功
            getUserInfo()
            refreshChatInfo()
        }

        QSRxBus(this).toObservable<QSIMQuestionEvent> {
            binding.jdMsgInputView.sendText(it.text)
        }
        // Closes the tip once history has loaded successfully.
        binding.jdMsgMessageView.onLoadHistoryMessageList = { status, _ ->
            if (status) {
                chatTipView.autoClose()
            }
        }

        // 草稿
        binding.jdMsgInputView.initDraft(chatInfo.group, chatInfo.id)
        // 清除通知
        QSIMNotificationManager.cancel(chatInfo.id)
    }

    override fun doOnBackPressed() {
        // The input view gets the first chance to consume back; only when it returns false does
        // the activity handle it.
        if (binding.jdMsgInputView.onBackPress()) return
        super.doOnBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // 草稿
        binding.jdMsgInputView.saveDraft(chatInfo.group, chatInfo.id)
    }

    private fun refreshChatInfo() {
        binding.jdMsgStatusView.showLoading()
        val userId = JDIMHelper.getConversationId(chatInfo.id)

        // Inside the callback, chatInfo is the server result and shadows the QSIMChatInfo field. A
        // null result shows the fail view and skips the tip, title and tags.
        api.chatInfo(userId, JDIMHelper.getConversationSpecial(chatInfo.id)) { chatInfo ->

            chatInfo ?: return@chatInfo binding.jdMsgStatusView.showFail()

            if (chatInfo.isOpen) {
                binding.jdMsgStatusView.hideLoading()
            } else {
                binding.jdMsgStatusView.showNoData()
            }
            chatInfo.tip?.showMessage?.let {
                if (it.isNotBlank()) {
                    chatTitleView.moveTitleByTip()
                    chatTipView.setTipText(it)
                }
            }
            reject = chatInfo.reject
            // Reapplies the title so the reject prefix matches the new flag; if friend is still
            // null, the title is left as it is.
            setTitleName(friend)


            if (chatInfo.isOpen) {
                // tag
                if (chatInfo.tags?.isNotEmpty() == true) {
                    // Tags appear only when the chat is open and the list is non-empty. Each
                    // refresh installs a new adapter.
                    val adapter = JDMsgChatTagAdapter(chatInfo.tags) { tag -> onClickTag(tag) }
                    binding.tagRecyclerView.adapter = adapter
                    binding.tagRecyclerView.visibility = View.VISIBLE
                    // After the tag row becomes visible, this keeps the list pinned to the bottom
                    // when it was already there.
                    if (binding.jdMsgMessageView.isScrollAtBottom()) {
                        binding.jdMsgMessageView.scrollToBottom()
                    }
                }
            }
        }


        // 客户端获取会话是否处于咨询期
        if (JDCommonModule.isUserClientApp) {
            // Sent alongside the chatInfo request. The more button is added only when status is
            // true, a relationship is returned and its link is non-empty; nothing here removes it.
            api.consultRelationship(userId) { status, consultRelationship, _ ->
                if (status == true && consultRelationship != null) {
                    if (!consultRelationship.link.isNullOrEmpty()) {
                        addTitleMoreButton(consultRelationship)
                    }
                }
            }
        }
    }

    fun onClickTag(tag: JDChatInfo.Tag) {
        // Manual tags end the conversation through the view model; any other tag is sent as a text
        // message.
        if (tag.isManual) {
            // 结束对话
            val userId = JDIMHelper.getConversationId(chatInfo.id)
            viewModel.closeManual(userId) {
                addCallback(UiLoadingStateCallback())
                onSuccess {
                    QSToastUtil.show(it.msg)
                }
                onFail {
                    QSToastUtil.show(it.message)
                }
            }
        } else {
            binding.jdMsgInputView.sendText(tag.name)
        }
    }

    /**
     * Stores the friend so that later title rebuilds, such as the one after a refresh, can use it.
     */
    private fun getUserInfo() =
        QSIM.getUserInfo(chatInfo.id) {
            friend = it
            setTitleName(it)
        }

    private fun setTitleName(friend: QSIMFriend?) {
        friend ?: return
        setTitleName(friend.remarkOrName)
    }

    /**
     * Only the non-client app decorates the title. For example, if JDIMHelper.isUser("123") holds,
     * reject is true and nickName is "Ann", the title becomes "(被拒)ID:123 Ann". A null nickName is
     * rendered as the text "null" by the template.
     */
    private fun setTitleName(nickName: String?) {
        var name = nickName
        if (!JDCommonModule.isUserClientApp) {
            if (JDIMHelper.isUser(chatInfo.id)) {
                val reject = if (reject) "(被拒)" else ""
                name = "${reject}ID:${chatInfo.id} $nickName"
            }
        }
        chatTitleView.setTitle(name)
    }

    private fun addTitleMoreButton(consultRelationship: JDConsultRelationship) {
        // A repeated refresh only rebinds the click to the newest relationship, so the popup
        // follows the latest link.
        moreButton?.let { existing ->
            existing.onClick { showFinishConsultPop(existing, consultRelationship) }
            return
        }
        val view = QSSkinImageView(this).apply {
            setImageResource(R.drawable.jd_msg_chat_more_ddd)
            setSkinTint(0xff232427, 0xfffbfcfc)
        }
        val size = 24.dp2px()
        val params = RelativeLayout.LayoutParams(size, size)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        // Makes a 24dp square icon, vertically centred, with a 10dp end margin.
        params.marginEnd = 10.dp2px()
        topBar?.addRightView(view, View.generateViewId(), params)
        moreButton = view
        view.onClick { showFinishConsultPop(view, consultRelationship) }
    }

    private fun showFinishConsultPop(anchor: View, consultRelationship: JDConsultRelationship) {
        // The whole inflated layout acts as a single button.
        val view = LayoutInflater.from(this).inflate(R.layout.jd_msg_pop_chat_finish, null)
        val popup = QMUIPopups.popup(this).view(view).bgColorAttr(R.attr.jd_msg_system_msg_card_bg)
            .skinManager(skinManager).edgeProtection(20.dp2px(), 0, 20.dp2px(), 0).arrow(true)
            .radius(2.dp2px()).borderWidth(0).offsetYIfBottom(5.dp2px()).shadow(true)
            .arrowSize(10.dp2px(), 5.dp2px()).shadowElevation(6.dp2px(), 0.4f).show(anchor)
        // Tapping navigates to the relationship link and then dismisses the popup.
        view.onClick {
            navigation(consultRelationship.link)
            popup.dismiss()
        }
    }

    override fun getTrackPageName() = "私信会话页"

    override fun getTrackPageId() = "msg_chat"

    override fun getTrackPageItemType() = "msg"

    /**
     * Built from the chat id, so it reads chatInfo, which onCreate sets.
     */
    override fun getTrackPageUrl() = "/conversation_users/C2C${chatInfo.id}"

    override fun getSkinConfigCls() = JDMsgSkinConfig::class.java
}
