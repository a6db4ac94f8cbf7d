/*
 * Classifies a message sender ID as one of the fixed system senders, with user-side IDs prefixed
 * "usersys_" and consultant-side ones "consys_". The exact-match checks cover both sides, while
 * isSystemMsg and isInteractionMsg pick the side from JDCommonModule.isUserClientApp, so the same
 * ID can give different results depending on which client runs. A null ID never matches.
 */
package com.valneno.module.msg

import com.valneno.module.common.JDCommonModule

object JDSystemConstant {

    /**
     * 用户端咨询系统消息
     */
    const val SYSTEM_ID_USER_CONSULT = "usersys_1"

    /**
     * 用户端课程系统消息
     */
    const val SYSTEM_ID_USER_COURSE = "usersys_10"

    /**
     * 用户端系统消息
     */
    const val SYSTEM_ID_USER_SYSTEM = "usersys_99"

    /**
     * 用户端互动消息
     */
    const val SYSTEM_ID_USER_INTERACTION = "usersys_0"

    /**
     * 咨询端咨询系统消息
     */
    const val SYSTEM_ID_CONSULTANT_CONSULT = "consys_1"

    /**
     * 咨询端系统消息
     */
    const val SYSTEM_ID_CONSULTANT_SYSTEM = "consys_99"

    fun isSystemSystemMsg(senderId: String?): Boolean {
        if (senderId == SYSTEM_ID_USER_SYSTEM) {
            return true
        }
        if (senderId == SYSTEM_ID_CONSULTANT_SYSTEM) {
            return true
        }
        return false
    }

    fun isSystemConsultMsg(senderId: String?): Boolean {
        if (senderId == SYSTEM_ID_USER_CONSULT) {
            return true
        }
        if (senderId == SYSTEM_ID_CONSULTANT_CONSULT) {
            return true
        }
        return false
    }

    /**
     * Only the user side has a course sender, so no consultant ID matches.
     */
    fun isSystemCourseMsg(senderId: String?): Boolean {
        if (senderId == SYSTEM_ID_USER_COURSE) {
            return true
        }
        return false
    }

    /**
     * Prefix match, so any usersys_ ID counts, including the interaction sender usersys_0.
     */
    fun judgeShowSystemConversationForNormalUser(senderId: String?): Boolean {
        return senderId != null && senderId.startsWith("usersys_")
    }

    fun judgeShowSystemConversationForConsult(senderId: String?): Boolean {
        return senderId != null && senderId.startsWith("consys_")
    }

    /**
     * 判断是否是系统消息
     */
    fun isSystemMsg(senderId: String?): Boolean {
        return if (JDCommonModule.isUserClientApp) {
            judgeShowSystemConversationForNormalUser(senderId)
        } else {
            judgeShowSystemConversationForConsult(senderId)
        }
    }

    /**
     * 普通用户端，是否是互动消息
     */
    fun isInteractionMsg(senderId: String?): Boolean {
        // On the consultant client this is false even for usersys_0.
        return if (JDCommonModule.isUserClientApp) {
            senderId == SYSTEM_ID_USER_INTERACTION
        } else {
            false
        }
    }


}
