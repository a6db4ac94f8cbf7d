package com.valneno.module.listen.listener.rtc

//房间下 user 对应的 type-msg
data class TypeMsgData(
    // 消息ID
    var TaskId: String?,
    // 用户ID。
    var UserID: String?,
    var RoundID: Long,
    // 事件发生的时间戳
    var EventTime: Long,
    // 详情
    var Stage: StageData,
)
