/*
 * Implements the IM kit's callback interface for the app. It fetches the user signature, decides
 * which conversations are listed and which raise notifications, titles and opens conversations,
 * builds the long-press popup menu, and shows the report, revoke and video-size dialogs.
 * isShowConversation first applies a blank-id check and the JDIMHelper filter, then splits into
 * group and one-to-one rules, and the one-to-one rules differ by JDCommonModule.isUserClientApp.
 * One lazily built repository serves signature fetching, text filtering and reporting. Reporting
 * takes two steps: a confirm dialog, then reportMsg, which builds the payload and passes a
 * ReportMsgObserver to the repository.
 */
package com.valneno.module.msg.im

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.common.dialog.JDBottomConfirmDialog
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.msg.JDSystemConstant
import com.valneno.module.msg.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.conversation.QSIMConversationInfo
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.conversation.ui.QSIMConversationAdapter
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tencent.imsdk.v2.V2TIMManager
import io.reactivex.Observable

class JDIMListener : QSIM.OnIMListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so two threads reaching this at once could each
     * build an instance.
     */
    private val repository: JDMsgRepository by lazy(LazyThreadSafetyMode.NONE) {
        JDMsgRepository()
    }

    /**
     * 使用 sdkAppId 和用户 ID 获取 sign signature
     *
     * @return userSign 签名
     */
    override fun getIMSig(userId: String): Observable<String> {
        // Requests a token for the SDK app id and this user, then keeps only the user_sig field of
        // the response data.
        return repository.getImToken(QSIM.getSdkAppID(), userId).map {
            it.data?.user_sig
        }
    }

    /**
     * 是否显示某个对话，这里主要显示:
     * 1. Public_ 开头的群聊
     * 2. 各种系统会话
     * 3. 咨询师 C2C 聊天会话
     *
     * 只有咨询师端会显示普通用户的 C2C 聊天会话
     *
     * @return true 表示显示
     */
    override fun isShowConversation(isGroup: Boolean, userId: String?): Boolean {
        // Null, empty or whitespace-only ids are hidden before any other rule runs.
        if (userId.isNullOrBlank()) {
            return false
        }
        // Ids in JDIMHelper.conversationFilter are hidden whatever their type; a null filter makes
        // the safe call yield null, which is not true, so the check is skipped.
        if (JDIMHelper.conversationFilter?.contains(userId) == true) {
            return false
        }
        return if (isGroup) {
            this.isShowConversationByGroup(userId)
        } else {
            this.isShowConversationByC2C(userId)
        }
    }

    override fun isSystemConversation(data: QSIMConversationInfo): Boolean {
        return JDSystemConstant.isSystemMsg(data.id)
    }

    /**
     * isGroup 为 true 的具体业务
     */
    private fun isShowConversationByGroup(conversationId: String): Boolean {
        // The prefix match is case-sensitive, so "Public_x" is shown and "public_x" is hidden;
        // every other group falls through to false.
        if (conversationId.startsWith("Public_")) {
            // 各种助手
            return true
        }
        // 其他群都不显示
        return false
    }

    /**
     * isGroup 为 false 的具体业务
     */
    private fun isShowConversationByC2C(conversationId: String): Boolean {
        // These two exact ids are hidden on both clients, before the client-specific rules run.
        if (conversationId == "listen") {
            return false
        }
        if (conversationId == "Consultant_4610") {
            return false
        }

        /// 咨询师端聊天界面，显示如下内容:
        /// 1. 咨询师端需要显示的系统会话
        /// 2. 咨询师 conversationId
        /// 3. 普通用户 conversationId
        if (!JDCommonModule.isUserClientApp) {
            // When isUserClientApp is false, any of three checks admits the chat: this client's
            // system list, consultant ids or ordinary user ids.
            if (JDSystemConstant.judgeShowSystemConversationForConsult(conversationId)) {
                return true
            }
            if (JDIMHelper.isConsult(conversationId)) {
                return true
            }
            if (JDIMHelper.isUser(conversationId)) {
                return true
            }
        }
        /// 普通用户端聊天界面，显示如下内容:
        /// 1. 普通用户端需要显示的系统会话
        /// 2. 咨询师 conversationId
        else {
            // On the user client only its system list and consultant ids pass, so a chat with an
            // ordinary user id is hidden here.
            if (JDSystemConstant.judgeShowSystemConversationForNormalUser(conversationId)) {
                return true
            }
            if (JDIMHelper.isConsult(conversationId)) {
                return true
            }
        }
        // Anything no rule matched, including unknown ids, is hidden.
        return false
    }

    /**
     * 是否显示 Notification，这里主要所有群聊消息都显示，C2C 只有除掉系统 ID 的会话才显示
     */
    override fun isShowNotification(isGroup: Boolean, userId: String?): Boolean {
        if (isGroup) {
            return true
        }
        // For one-to-one chats, system ids are suppressed and all others notify; a null userId is
        // passed straight to isSystemMsg.
        return !JDSystemConstant.isSystemMsg(userId)
    }

    override fun conversationCustomerTitle(data: QSIMConversationInfo): String {
        val id = data.id
        if (!JDCommonModule.isUserClientApp && !data.isGroup) {
            // On the non-user client, a one-to-one chat whose id isUser accepts, say 123 with
            // title X, is shown as "ID:123 X". Other cases use the title, or an empty string when
            // it is null.
            if (JDIMHelper.isUser(id)) {
                return "ID:$id ${data.title}"
            }
        }
        return data.title.orEmpty()
    }

    override fun onConversationItemClick(
        adapter: QSIMConversationAdapter,
        view: View,
        data: QSIMConversationInfo
    ) {
        val id = data.id
        // Picks the tracking label first: system conversations map to consulting, lesson or system
        // labels by sub-type, and a system id matching none of the three sends no event. Every
        // other conversation counts as a private message.
        if (JDSystemConstant.isSystemMsg(id)) {
            if (JDSystemConstant.isSystemConsultMsg(id)) {
                QSTrackerSensorsClick.trackButtonClick(view, "consulting_message")
            } else if (JDSystemConstant.isSystemCourseMsg(id)) {
                QSTrackerSensorsClick.trackButtonClick(view, "lesson_message")
            } else if (JDSystemConstant.isSystemSystemMsg(id)) {
                QSTrackerSensorsClick.trackButtonClick(view, "system_message")
            }
        } else {
            QSTrackerSensorsClick.trackButtonClick(view, "private_message")
        }

        val imChatInfo = QSIMChatInfo(
            data.isGroup,
            data.id,
            data.title
        )
        // The chat opens after the tracking event, from the row view's context.
        JDIMHelper.startChat(view.context, imChatInfo)
    }

    override fun onConversationItemLongClick(
        adapter: QSIMConversationAdapter,
        view: View,
        longClickMarkView: View,
        data: QSIMConversationInfo
    ) {
        // The mark view stays visible while the popup is open. Both the popup's onDismiss and the
        // dismiss lambda used by menu items hide it again.
        longClickMarkView.visibility = View.VISIBLE

        val context = view.context
        // w and r are dp values. w becomes the popup width, and r, converted once to rpx, rounds
        // both llContent and the popup.
        val w = 160
        val r = 4
        val rpx = r.dp2px
        val llContent = QSSkinLinearLayout(context)
        llContent.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llContent.orientation = LinearLayout.VERTICAL
        llContent.borderWidth = 1.dp2px
        llContent.setSkinBackgroundColor(0xFFFFFFFF, 0xFF2F3448)
        llContent.setSkinBorderColor(0x1F000000, 0x1FFFFFFF)
        llContent.radius = rpx
        // The popup background is fully transparent with zero border, so the rounded, bordered
        // llContent forms the visible frame.
        val popup = QMUIPopups.popup(context, w.dp2px)
            .view(llContent)
            .skinManager(QSSkinManager.getCommonSkinManager())
            .animStyle(2)
            .arrow(false)
            .bgColor(0x00000000)
            .borderWidth(0)
            .radius(rpx)
            .shadow(true)
            .shadowElevation(8.dp2px, 0.5f)
            .edgeProtection(20.dp2px)
            .offsetYIfTop((-8).dp2px)
            .offsetYIfBottom((-8).dp2px)
            .preferredDirection(0)
            .offsetX(200.dp2px)
            .onDismiss {
                longClickMarkView.visibility = View.GONE
            }

        val dismiss = {
            popup.dismiss()
            longClickMarkView.visibility = View.GONE
        }
        // 标记已读|标记未读
        // 置顶对话|取消置顶
        // 消息免打扰|取消免打扰
        val isMarkRead = data.unRead > 0
        // Decided by the unread count when the menu opens: any count above zero offers "mark
        // read", which clears unread, and zero offers "mark unread".
        val markMsg = if (isMarkRead) {
            "标记已读"
        } else {
            "标记未读"
        }
        this.createMenuItem(llContent, markMsg) {
            dismiss()
            if (isMarkRead) {
                QSIMConversationManager.cleanUnreadMessage(data.conversationId)
            } else {
                QSIMConversationManager.markUnreadMessage(data.conversationId)
            }
        }
        // Captured at open time, so the item always sets the opposite of the state seen then.
        val isPinned = data.isPinned
        val pinnedMsg = if (isPinned) {
            "取消置顶"
        } else {
            "置顶对话"
        }
        this.createMenuItem(llContent, pinnedMsg) {
            dismiss()
            QSIMConversationManager.setPinned(data.conversationId, !isPinned)
        }
        if (data.isGroup) {
            // The do-not-disturb item is added only for groups that isGroupSingleType rejects.
            // One-to-one chats and single-type groups get two items.
            if (!JDIMHelper.isGroupSingleType(data.id)) {
                val isDoNotDisturb = data.isDoNotDisturb()
                val doNotDisturbMsg = if (isDoNotDisturb) {
                    "取消免打扰"
                } else {
                    "消息免打扰"
                }
                this.createMenuItem(llContent, doNotDisturbMsg) {
                    dismiss()
                    this.doNotDisturb(!isDoNotDisturb, data.id)
                }
            }
        }
        // All items are in llContent before the popup is shown, anchored to the long-pressed row.
        popup.show(view)
    }

    private fun createMenuItem(group: LinearLayout, title: String, block: (View) -> Unit) {
        // A 1dp divider precedes every item except the first, so n items give n-1 dividers.
        if (group.childCount != 0) {
            val divider = QSSkinView(group.context)
            divider.setSkinBackgroundColor(0x1F000000, 0x1FFFFFFF)
            group.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1.dp2px)
        }
        val view = QSSkinTextView(group.context)
        view.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
        val horizontalPadding = 20.dp2px
        view.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        view.typeface = Typeface.DEFAULT_BOLD
        view.gravity = Gravity.CENTER_VERTICAL
        view.text = title
        // Each row is 50dp tall, with 20dp horizontal padding and full popup width, and its bold
        // text is centred vertically.
        val rowHeight = 50.dp2px
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            rowHeight
        )
        view.onClick {
            block.invoke(it)
        }
        group.addView(view)
    }

    internal fun doNotDisturb(isChecked: Boolean, groupId: String?) {
        // 2: 接收但不提醒，0: 正常接收
        val opt: Int = if (isChecked) {
            2
        } else {
            0
        }

        // The group id is passed unchanged with no callback, so the SDK result is not observed.
        // isChecked true sends 2 and false sends 0.
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId, opt, null)
    }

    override fun notificationSmallIcon(): Int {
        return R.drawable.jd_msg_notification
    }

    override fun splashActivityClassName(): String {
        // Built from the running app's package name: package a.b gives
        // "a.b.launch.JDLaunchActivity".
        return Utils.getApp().packageName + ".launch.JDLaunchActivity"
    }

    override fun convertSendTextMessage(text: String?): Observable<String> {
        // Outgoing text goes through the repository, whose Observable supplies the text to send.
        return repository.filterTextMessage(text)
    }

    override fun offlinePushMessageDesc(message: QSIMMessageInfo): String {
        // 来访者发来私信，点击查看
        if (JDCommonModule.isUserClientApp && !message.group) {
            return "来访者${message.fromUser}发来私信，点击查看"
        } else {
            return "点击查看"
        }
    }

    override fun reportMessage(context: Context, message: QSIMMessageInfo) {
        // The cancel-slot button is the one labelled as confirming the report and runs reportMsg;
        // the confirm-slot button only dismisses.
        JDCenterDialogBuilder(context)
            .setShowClose(false)
            .setTitle("是否确认举报该用户？")
            .setCancelBtn("确认举报") {
                it.dismiss()
                this.reportMsg(context, message)
            }
            .setConfirmBtn("再考虑下") {
                it.dismiss()
            }
            .build()
            .show()
    }

    private fun reportMsg(context: Context, message: QSIMMessageInfo) {
        (context as? QSBaseActivity)?.showLoadingDialog()
        val userId: String?
        if (message.group) {
            userId = message.userId
        } else {
            userId = JDIMHelper.getConversationId(message.fromUser)
        }
        val line = JDIMHelper.getUserIdFromIMId(message.fromUser)
        val extra: String?
        when (message.msgType) {
            // 图片消息
            257 -> {
                // Image messages prefer the large image URL and file or video messages the
                // download URL, each falling back to message.extra. Other types send extra as is.
                extra = message.imageInfo?.getImageLarge(false) ?: message.extra
            }

            // 文件/视频消息
            258 -> {
                extra = message.downloadInfo?.url ?: message.extra
            }

            else -> extra = message.extra
        }

        val messageId = message.id
        val reportTime = message.msgTime

        // The reporter is the logged-in IM user converted to a plain user id; with no user, null
        // is passed to getUserIdFromIMId.
        val currentUserId = JDIMHelper.getUserIdFromIMId(QSIM.getUser()?.userId)
        repository.reportMsg(
            userId,
            line,
            extra,
            messageId,
            reportTime,
            currentUserId,
            ReportMsgObserver(context as? QSBaseActivity)
        )
    }

    override fun showRevokeConfirmDialog(context: Context, confirmBlock: () -> Unit) {
        JDBottomConfirmDialog.Builder(context)
            .setTitle("确定撤回该条消息？")
            .setConfirm("撤回") {
                // The caller's block runs only on confirm; the cancel button carries no action
                // here.
                confirmBlock.invoke()
            }
            .setCancel("取消")
            .show()
    }


    override fun showRevokeErrorDialog(context: Context, timeLimit: Boolean) {
        // timeLimit picks the expired-window text and any other failure gets the generic one. Both
        // dialogs have a single button that only dismisses.
        val tip = if (timeLimit) {
            "该消息已过撤回时效，不能撤回。"
        } else {
            "消息撤回失败。"
        }
        JDCenterDialogBuilder(context)
            .setShowClose(false)
            .setTitle(tip)
            .setConfirmBtn("确定") {
                it.dismiss()
            }
            .build()
            .show()
    }

    override fun isGroupSingleType(groupId: String?): Boolean {
        // These three overrides delegate to JDIMHelper, so the kit and this module apply the same
        // group-type and id rules.
        return JDIMHelper.isGroupSingleType(groupId)
    }

    override fun isGroupSingleTypeCurrentUser(groupId: String?): Boolean {
        return JDIMHelper.isGroupSingleTypeCurrentUser(groupId)
    }

    override fun getUserIdFromIMId(imId: String?): String {
        return JDIMHelper.getUserIdFromIMId(imId)
    }

    override fun showSendVideoNotSupportDialog(context: Context) {
        // Only informs the user; the size and length limits in the text are not checked here.
        JDCenterDialogBuilder(context)
            .setTitle("选择视频")
            .setText("您选择的视频超出限制，请重新选择（请小于25M，且小于10分钟）")
            .setConfirmBtn("重新选择") {
                it.dismiss()
            }
            .build()
            .show()
    }

    override fun offlinePushMessageTitle(message: QSIMMessageInfo): String {
        // The title is fixed whatever the message content.
        return "你收到一条新消息"
    }
}
