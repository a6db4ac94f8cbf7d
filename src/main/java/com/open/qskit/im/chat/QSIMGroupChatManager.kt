package com.open.qskit.im.chat

import com.open.qskit.im.QSIM
import com.open.qskit.im.message.QSIMMessageInfo

/**
 * The manager of a group chat; it tells onLeaveTheGroup when a group notice shows the current user
 * leaving (true: quit or removed) or joining (false) the group.
 */
class QSIMGroupChatManager(chatInfo: QSIMChatInfo) : QSIMChatManager(chatInfo) {

    var onLeaveTheGroup: ((Boolean) -> Unit)? = null

    override fun addGroupMessage(msgInfo: QSIMMessageInfo) {
        val tipsElem = msgInfo.timMessage?.groupTipsElem ?: return
        val memberIsMe = tipsElem.memberList.any { QSIM.isCurrentUser(it.userID) }
        when (tipsElem.type) {
            // 1 joined, 2 invited
            1, 2 -> if (memberIsMe) onLeaveTheGroup?.invoke(false)
            // 3 quit
            3 -> if (QSIM.isCurrentUser(tipsElem.opMember?.userID)) onLeaveTheGroup?.invoke(true)
            // 4 removed
            4 -> if (memberIsMe) onLeaveTheGroup?.invoke(true)
        }
    }
}
