/*
 * Hosts a group chat screen built around a message view and an input view that are bound together.
 * onCreate reads the chat info from the intent and wires the title view, the tip overlay, the
 * input draft and the listeners. Joining through QSIMGroupChatManager triggers getGroupInfo, which
 * loads the title, the tip text, membership and the admin ids. The admin ids go into adminList,
 * which fills asynchronously and gates both consultant card clicks and the at-mention dialog. The
 * draft is restored in onCreate and saved in onPause under the same group flag and id.
 */
package com.valneno.module.msg.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.valneno.module.msg.JDMsgSkinConfig
import com.valneno.module.msg.databinding.JdMsgChatGroupActivityBinding
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.module.msg.im.JDUserCardData
import com.valneno.module.msg.widget.JDMsgChatTipView
import com.valneno.module.msg.widget.JDMsgChatTitleView
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.chat.QSIMGroupChatManager
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.notification.QSIMNotificationManager
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

class JDMsgChatGroupActivity : QSBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        private const val INTENT_EXTRA_CHAT_INFO = "chatInfo"

        /**
         * A null chatInfo is still passed as the extra, and onCreate then finishes without
         * building anything.
         */
        fun start(context: Context, chatInfo: QSIMChatInfo?) {
            val intent = Intent(context, JDMsgChatGroupActivity::class.java)
            intent.putExtra(INTENT_EXTRA_CHAT_INFO, chatInfo)
            context.show(intent)
        }
    }

    override fun isEnableFontScale(): Boolean? = true

    private val binding by lazyCreateBinding<JdMsgChatGroupActivityBinding>()
    /**
     * Assigned only after the intent extra is found to be non-null, so later methods can read it
     * without a null check.
     */
    private lateinit var chatInfo: QSIMChatInfo
    private val viewModel by viewModels<JDMsgChatGroupViewModel>()
    private lateinit var chatTitleView: JDMsgChatTitleView
    private lateinit var chatTipView: JDMsgChatTipView

    /**
     * Holds the user ids returned by getGroupMemberList. It stays empty until that callback runs,
     * so admin checks made earlier return false, and a set ignores ids that are added twice.
     */
    private val adminList = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val chatInfo = intent.getParcelableExtra<QSIMChatInfo>(INTENT_EXTRA_CHAT_INFO)
        if (chatInfo == null) {
            finish()
            return
        }
        this.chatInfo = chatInfo


        //设置监听
        val groupChatManager = QSIMGroupChatManager(chatInfo)
        groupChatManager.onLeaveTheGroup = {
            leaveTheGroup(it)
        }
        navShadow = QSNavShadow()
        binding.jdMsgMessageView.bindInput(binding.jdMsgInputView)

        chatTitleView = JDMsgChatTitleView(this)
        setTitleName(chatInfo.name)
        topBar?.setCenterView(chatTitleView)
        // No face URL is known yet, so the views start without one. getGroupInfo calls this again
        // with groupInfo.faceUrl once the group info arrives.
        setAdminInfo(null)

        chatTipView = JDMsgChatTipView(this)
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The tip view is added straight to the content root rather than into the binding layout,
        // so it sits on top of the screen.
        rootView.addView(chatTipView)

        // The block runs only after the join completes, so every group query in getGroupInfo is
        // made for a chat that has been entered.
        binding.jdMsgMessageView.joinChatInfo(groupChatManager) {
            //进入会话
            //更新下会话信息
            getGroupInfo()
            refreshChatInfo()
        }
        binding.jdMsgMessageView.onLoadHistoryMessageList = { isFirstPage, data ->
            if (isFirstPage) {
                // Only the first history page closes the tip; loading older pages leaves it as it
                // is.
                chatTipView.autoClose()
            }
        }
        binding.jdMsgMessageView.onAdvertClickListener = { view, info ->
            if (adminList.contains(QSIM.getUser()?.userId)) {
                if (JDIMHelper.isConsult(info.fromUser)) {
                    requestConsultantCard(JDIMHelper.getUserIdFromIMId(info.fromUser))
                }
            }
        }

        registerLiveData()
        binding.jdMsgInputView.initDraft(chatInfo.group, chatInfo.id)
        QSIMNotificationManager.cancel(chatInfo.id)
        // At-mentions are wired only for groups that are not of the single type. The dialog is
        // told whether the current user is an admin.
        if (JDIMHelper.isGroupSingleType(chatInfo.id).not()) {
            binding.jdMsgInputView.atListener = { start ->
                JDMsgAtListDialog(
                    this,
                    chatInfo.id,
                    adminList.contains(QSIM.getUser()?.userId),
                    onAtAllListener = { binding.jdMsgInputView.appendAtAll(start) },
                    onSelectedListener = { binding.jdMsgInputView.appendAtUser(start, it) }
                ).show()
            }
        }
    }

    private fun registerLiveData() {
        viewModel.chatTipLiveData.observe(this) {
            onSuccess {
                val showMessage = it.showMessage
                // A null or blank message leaves both the title position and the tip unchanged.
                if (!showMessage.isNullOrBlank()) {
                    chatTitleView.moveTitleByTip()
                    chatTipView.setTipText(showMessage)
                }
            }
        }
    }

    private fun requestConsultantCard(id: String) {
        // Cached cards are reused. Otherwise they are requested for the whole chat with a loading
        // state, and a failure shows its message as a toast.
        val value = viewModel.userCardsLiveData.value
        if (value != null) {
            showConsultantCardDialog(value, id)
        } else {
            viewModel.requestUserCards(chatInfo.id).observe(this) {
                addCallback(UiLoadingStateCallback())
                onSuccess {
                    showConsultantCardDialog(it, id)
                }
                onFail {
                    QSToastUtil.show(it.message)
                }
            }
        }

    }

    private fun showConsultantCardDialog(cards: ArrayList<JDUserCardData>?, id: String) {
        // Takes the first card whose userId matches. A null list or no match shows nothing.
        cards?.firstOrNull { it.userId == id }?.let { JDMsgUserCardDialog(this, it).show() }
    }

    override fun doOnBackPressed() {
        // When the input view handles the back press and returns true, the activity stays open.
        if (binding.jdMsgInputView.onBackPress()) {
            return
        }
        super.doOnBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.jdMsgInputView.saveDraft(chatInfo.group, chatInfo.id)
    }


    //获取群名称
    private fun getGroupInfo() {
        QSIM.getGroupInfo(chatInfo.id) {
            val groupInfo = it
            val title = if (JDIMHelper.isGroupSingleTypeCurrentUser(chatInfo.id)) {
                // The customInfo bytes are turned into a String. Any non-null name is passed to
                // the conversation manager, even a blank one. For example, a blank name is still
                // pushed there, but the title then falls back to groupName.
                var name = groupInfo.customInfo?.get("userShowName")?.let { String(it) }
                if (name != null) {
                    QSIMConversationManager.get.updateGroupSingleTypeTitle(chatInfo.id, name)
                }
                if (name.isNullOrBlank()) {
                    name = groupInfo.groupName
                }
                name
            } else {
                JDIMHelper.getGroupSingleTypeTitle(chatInfo.id, groupInfo.groupName)
            }
            setTitleName(title)
            setAdminInfo(groupInfo.faceUrl)
        }
        viewModel.chatTip(chatInfo.id)
        QSIM.getJoinedGroupList {
            // When the chat id is missing from the joined group list, the input tip is shown, just
            // as for the leave callback.
            if (it.none { it.groupID == chatInfo.id }) {
                leaveTheGroup(true)
            }
        }
        QSIM.getGroupMemberList(chatInfo.id, 2) {
            // Ids are added to the existing set, so a later run of getGroupInfo adds to the list
            // instead of replacing it.
            adminList.addAll(it.map { it.userID })
            binding.jdMsgMessageView.setAdminList(adminList)
        }
    }

    private fun leaveTheGroup(leave: Boolean) {
        binding.inputTipLayout.visibility = if (leave) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing for ordinary groups. For a single-type group it uses faceUrl if the current
     * user is the one the group is for, and otherwise uses the user id taken from the chat id.
     */
    private fun setAdminInfo(faceUrl: String?) {
        if (JDIMHelper.isGroupSingleType(chatInfo.id)) {
            if (JDIMHelper.isGroupSingleTypeCurrentUser(chatInfo.id)) {
                binding.jdMsgMessageView.setGroupSingleAdminInfo(faceUrl)
            } else {
                val userId = JDIMHelper.getGroupSingleTypeUserId(chatInfo.id)
                binding.jdMsgMessageView.setGroupSingleUserInfo(userId)
            }
        }
    }

    private fun setTitleName(groupName: String?) {
        chatTitleView.setTitle(groupName)
    }

    override fun getTrackPageUrl(): String {
        // The chat id is appended directly, so an id of "abc" gives
        // "/conversation_users/GROUPabc".
        return "/conversation_users/GROUP${chatInfo.id}"
    }

    override fun getTrackPageId(): String {
        return "msg_group_chat"
    }

    override fun getTrackPageName(): String {
        return "私信群组会话页"
    }

    override fun getTrackPageItemType(): String {
        return "msg"
    }

    private fun refreshChatInfo() {
    }

    override fun getSkinConfigCls(): Class<JDMsgSkinConfig> {
        return JDMsgSkinConfig::class.java
    }

}
