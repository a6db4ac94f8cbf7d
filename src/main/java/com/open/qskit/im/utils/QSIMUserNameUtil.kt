package com.open.qskit.im.utils

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The name a user is shown under: group name card, else nickname, else user id.
 */
object QSIMUserNameUtil {

    fun get(message: V2TIMMessage?): String? {
        message ?: return null
        return pick(message.nameCard, message.nickName, message.sender)
    }

    fun get(member: V2TIMGroupMemberInfo?): String? {
        member ?: return null
        return pick(member.nameCard, member.nickName, member.userID)
    }

    private fun pick(nameCard: String?, nickName: String?, userId: String?): String? {
        return when {
            !nameCard.isNullOrBlank() -> nameCard
            !nickName.isNullOrBlank() -> nickName
            else -> userId
        }
    }
}
