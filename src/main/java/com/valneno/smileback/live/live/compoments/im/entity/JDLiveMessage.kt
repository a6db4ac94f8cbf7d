/*
 * Wraps a chat payload of any type T with its timestamp, isSelf flag, sender info, status, ids and
 * an optional V2TIMMessage. As a MultiItemEntity, it lets a multi-type list adapter pick a layout
 * through getItemType, which reads the mutable type code.
 */
package com.valneno.smileback.live.live.compoments.im.entity

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.tencent.imsdk.v2.V2TIMMessage

data class JDLiveMessage<T>(
    val msgEntrust: T?,
    var timestamp: Long,
    val isSelf: Boolean,
    val userInfo: JDLiveIMUserInfo?,
    var type: Int = 0,
    var status: Int = 0,
    var messageId: String? = "",
    val groupId: String = "",
    var timMessage: V2TIMMessage? = null
) : MultiItemEntity {

    companion object {
        const val MSG_TYPE_TEXT = 0
        const val MSG_TYPE_TIME = 1
        const val MSG_TYPE_WEB_LINK = 2
        const val MSG_TYPE_PICTURE = 3
        const val MSG_TYPE_TEXT_REPLY = 5
        const val MSG_TYPE_REVERT = 6
        const val MSG_TYPE_NOT_SUPPORT = 4444
        const val MSG_TYPE_TOP_NOTICE = 3333
    }

    /**
     * Returns type unchanged when it matches one of the seven listed codes. Any other value, such
     * as 4, yields MSG_TYPE_NOT_SUPPORT (4444).
     */
    override fun getItemType(): Int {
        when (type) {
            MSG_TYPE_TEXT,
            MSG_TYPE_TIME,
            MSG_TYPE_WEB_LINK,
            MSG_TYPE_PICTURE,
            MSG_TYPE_TEXT_REPLY,
            MSG_TYPE_REVERT,
            MSG_TYPE_TOP_NOTICE -> return type
        }
        return MSG_TYPE_NOT_SUPPORT
    }
}
