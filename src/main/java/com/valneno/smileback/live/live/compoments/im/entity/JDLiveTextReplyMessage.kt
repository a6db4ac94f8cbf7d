/*
 * Holds the reply text plus the replied-to text and its user's id and name.
 */
package com.valneno.smileback.live.live.compoments.im.entity

data class JDLiveTextReplyMessage(
    val replyText: String,
    val repliedText: String,
    val repliedUserId: String,
    val repliedUserName: String
)
