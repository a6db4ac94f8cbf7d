/*
 * Wraps QSIM for setup, login and logout, for mapping between user ids, IM ids and conversation
 * ids, and for opening the right chat screen. In the consultant app an IM id carries the
 * "Consultant_" prefix: getConsultantIMId adds it and getUserIdFromIMId removes it. Group ids that
 * begin with "Public_1_" mark single chats, and the user id is their fifth underscore-separated
 * field. startChat sends system, group and C2C ids to different activities. conversationUsers is a
 * router entry that turns a prefixed id into a chat screen.
 */
package com.valneno.module.msg.im

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.valneno.module.common.JDCommonModule
import com.valneno.module.msg.JDSystemConstant
import com.valneno.module.msg.R
import com.valneno.module.msg.chat.JDMsgChatActivity
import com.valneno.module.msg.chat.JDMsgChatGroupActivity
import com.valneno.module.msg.interaction.JDMsgInteractionActivity
import com.valneno.module.msg.list.JDMsgListActivity
import com.valneno.module.msg.system.JDSystemMsgActivity
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.chat.QSIMChatInfo
import com.open.qskit.im.chat.QSIMMessage
import com.open.qskit.router.QSRouterRequest

object JDIMHelper {

    const val IDENTITY_CONSULTANT = "Consultant_"
    /**
     * Reset to null on every login.
     */
    var conversationFilter: Set<String>? = null

    fun init(context: Context, sdkAppID: Int) {
        // JDIMListener is registered here, as the SDK's event listener.
        QSIM.init(context, sdkAppID, JDIMListener())
        QSIM.setDefaultUserPhoto(R.drawable.jd_common_placeholder_circle)
    }

    fun addListener(listener: QSIMEventListener) {
        QSIM.addListener(listener)
    }

    fun removeListener(listener: QSIMEventListener) {
        QSIM.removeListener(listener)
    }

    fun login(userId: String?) {
        conversationFilter = null
        // A blank userId logs in with the device's unique id. In the consultant app, "42" becomes
        // "Consultant_42"; in the user client app it stays "42". The second argument is true only
        // when a real userId was given.
        val imId = if (userId.isNullOrBlank()) DeviceUtils.getUniqueDeviceId()!! else if (!JDCommonModule.isUserClientApp) "$IDENTITY_CONSULTANT$userId" else userId
        QSIM.login(imId, !userId.isNullOrBlank())
    }

    fun logout(callback: ((Boolean) -> Unit)? = null) {
        QSIM.logout(callback)
    }

    fun reLogin(retry: Long = 0, listener: QSIM.OnLoginListener? = null) {
        QSIM.reLogin(retry, listener)
    }

    //=========具体类型的方法==========

    const val GROUP_SINGLE_TYPE = "Public_1_"

    fun isGroupSingleType(groupId: String?): Boolean {
        // A null id gives false.
        return groupId?.startsWith(GROUP_SINGLE_TYPE) == true // 单聊类型
    }

    fun getGroupSingleTypeUserId(groupId: String?): String? {
        // Splitting "Public_1_2_x_77" on underscores gives five parts, and index 4 is "77". An id
        // with fewer than five parts gives null.
        return groupId?.split("_")?.getOrNull(4) // 用户ID
    }

    /**
     * 返回单聊类型会话标题
     * title: 对方名称
     */
    fun getGroupSingleTypeTitle(groupId: String?, title: String?): String? {
        // A null groupId, a group that is not single-type, or the current user's own id returns
        // the title unchanged. Otherwise the other user's id and a tag chosen by the digit after
        // the prefix are appended, so "Public_1_1_a_9" with "Tom" gives "Tom-9[JLS]".
        return when (groupId) {
            null -> title
            else -> {
                if (isGroupSingleType(groupId)) {
                    val userId = getGroupSingleTypeUserId(groupId) // 用户ID
                    // Both sides are compared as bare ids, because getUserIdFromIMId removes the
                    // consultant prefix; with no logged-in user the comparison is against "".
                    if (userId != getUserIdFromIMId(QSIM.getUser()?.userId)) { // 如果是当前用户跳过
                        if (groupId.startsWith("${GROUP_SINGLE_TYPE}1_")) {
                            "$title-$userId[JLS]"
                        } else if (groupId.startsWith("${GROUP_SINGLE_TYPE}2_")) {
                            "$title-$userId[ZL]"
                        } else {
                            title
                        }
                    } else {
                        title
                    }
                } else {
                    title
                }
            }
        }
    }

    /**
     * 根据 ConversationId 判断是否为当前用户
     */
    fun isGroupSingleTypeCurrentUser(groupId: String?): Boolean {
        // A null id or a group that is not single-type gives false.
        return if (isGroupSingleType(groupId)) {
            val userId = getGroupSingleTypeUserId(groupId) // 用户ID
            userId == getUserIdFromIMId(QSIM.getUser()?.userId)
        } else {
            false
        }
    }

    //=========互转方法==========

    fun isConsult(imId: String?): Boolean {
        return imId?.startsWith(IDENTITY_CONSULTANT) == true // 咨询师
    }

    fun isUser(imId: String?): Boolean {
        // Any id with no underscore counts as a user, so "Consultant_5" gives false. A null id
        // gives false, because null is not equal to 1.
        return imId?.split("_")?.size == 1 // 用户
    }

    fun getConsultantIMId(userId: String?): String {
        return IDENTITY_CONSULTANT + userId
    }

    /**
     * Both apps build the same id, with the user side first. In the consultant app, self
     * "Consultant_5" and target "8" give "8_5". In the user app, self "8" and target
     * "Consultant_5" also give "8_5". A null side becomes empty.
     */
    fun getConversationId(toImId: String?): String {
        val isUserClientApp = JDCommonModule.isUserClientApp
        val selfUserId: String?
        val opsiteId: String?
        if (isUserClientApp) {
            selfUserId = QSIM.getUser()?.userId
            opsiteId = toImId
        } else {
            selfUserId = toImId
            opsiteId = QSIM.getUser()?.userId
        }
        return "${getUserIdFromIMId(selfUserId)}_${getUserIdFromIMId(opsiteId)}"
    }

    fun getConversationSpecial(toImId: String?): String? {
        val isUserClientApp = JDCommonModule.isUserClientApp
        // The result is "1" only in the consultant app when the target is a consultant IM id;
        // every other case gives null.
        return if (isUserClientApp) {
            null
        } else {
            if (isConsult(toImId)) {
                "1"
            } else {
                null
            }
        }
    }

    fun getUserIdFromIMId(imId: String?): String {
        return when {
            imId.isNullOrBlank() -> ""
            // replaceFirst removes just the leading prefix, as startsWith has checked it is there,
            // so "Consultant_5" becomes "5".
            imId.startsWith(IDENTITY_CONSULTANT) -> imId.replaceFirst(IDENTITY_CONSULTANT, "")
            else -> imId
        }
    }

    //=========JP开始页面==========

    fun startMsgList(context: Context, message: QSIMMessage) {
        JDMsgListActivity.start(context, message.chat)
    }

    fun startC2CChat(context: Context, toCounselor: Boolean, userId: String?) {
        val imId = if (toCounselor) getConsultantIMId(userId) else userId // 区分是否给咨询师发消息
        val chatInfo = QSIMChatInfo(false, imId)
        startChat(context, chatInfo)
    }

    fun startChat(context: Context, message: QSIMMessage) {
        startChat(context, message.chat)
    }

    fun startChat(context: Context, chat: QSIMChatInfo?) {
        val id = chat?.id
        // A null chat or a blank id opens nothing.
        if (chat == null || id.isNullOrBlank()) return
        // System ids are checked first, so they never reach the group or C2C screens. Each branch
        // first closes any open activity of the target class and then starts a new one.
        if (JDSystemConstant.isSystemMsg(id)) {
            if (JDSystemConstant.isInteractionMsg(id)) {
                //点赞评论
                ActivityUtils.finishActivity(JDMsgInteractionActivity::class.java)
                JDMsgInteractionActivity.start(context, id)
            } else {
                //其他系统消息
                ActivityUtils.finishActivity(JDSystemMsgActivity::class.java)
                JDSystemMsgActivity.start(context, chat)
            }
        } else {
            // 群聊
            if (chat.group) {
                ActivityUtils.finishActivity(JDMsgChatGroupActivity::class.java)
                JDMsgChatGroupActivity.start(context, chat)
            } else {
                // C2C
                ActivityUtils.finishActivity(JDMsgChatActivity::class.java)
                JDMsgChatActivity.start(context, chat)
            }
        }
    }

    //=========路由方法==========

    @JvmStatic
    fun conversationUsers(request: QSRouterRequest) {
        // A missing "user_id" extra returns without opening anything. The prefix is matched
        // without regard to case, so "group42" opens group chat "42" and "c2cabc" opens C2C chat
        // "abc". Any other prefix is ignored.
        val extra = request.bundle.getString("user_id") ?: return
        var isGroup = false
        val conversationId = when {
            extra.startsWith("C2C", true) -> {
                extra.replaceFirst("C2C", "", true)
            }
            extra.startsWith("GROUP", true) -> {
                isGroup = true
                extra.replaceFirst("GROUP", "", true)
            }
            else -> {
                return
            }
        }
        val chatInfo = QSIMChatInfo(isGroup, conversationId)
        JDIMHelper.startChat(request.context, chatInfo)
    }
}
