package com.valneno.module.msg.list

/**
 * The signed-in user's identity for the conversation list: assistants get the user/consultant
 * tabs, admins the search button. filter and admin are filled in from their own requests by
 * JDMsgRepository.conversationFilterInfo.
 */
data class JDMsgIdentityData(val assistant: Boolean = false, var admin: Boolean = false) {

    var filter: Set<String>? = null

    fun isAdmin() = admin
}
