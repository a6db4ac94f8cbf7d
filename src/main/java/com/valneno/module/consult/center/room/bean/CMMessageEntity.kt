package com.valneno.module.consult.center.room.bean

import com.open.qskit.im.message.QSIMMessageInfo

class CMMessageEntity(val cmId: String?, val lastMessage: QSIMMessageInfo?, val unreadCount: Int) {

    // Treated as out of time when there is no last message or it is older than 6 hours
    fun isOutTime(): Boolean{
        // 6 * 60 * 60 * 1000 = 21,600,000 ms, so msgTime must be epoch milliseconds for this
        // comparison to hold.
        return lastMessage == null || lastMessage.msgTime < System.currentTimeMillis() - (6 * 60 * 60 * 1000)
    }
}
