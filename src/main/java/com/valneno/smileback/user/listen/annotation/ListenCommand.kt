/*
 * Declares a StringDef annotation listing eleven command strings as the allowed values wherever it
 * is applied. With SOURCE retention, lint enforces it and the annotation does not reach runtime.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 指令
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ListenCommand.OK,
    ListenCommand.CALL,
    ListenCommand.REJECT,
    ListenCommand.CANCEL,
    ListenCommand.ANSWER,
    ListenCommand.HANGUP,
    ListenCommand.RECEIVE,
    ListenCommand.NO_RESPONSE,
    ListenCommand.OVER,
    ListenCommand.BUSY,
    ListenCommand.ERROR
)
/**
 * Local variables are not a target, so a local holding a command cannot carry this annotation.
 */
@Target(
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ListenCommand {
    /**
     * CALL, CANCEL, OVER and BUSY share their strings with constants in ListenStatus, ListenType
     * or ListenerStatus, so a raw string alone does not show which set it belongs to.
     */
    companion object {
        // 成功
        const val OK = "ok"

        // 呼叫
        const val CALL = "call"

        // 拒绝
        const val REJECT = "reject"

        // 取消
        const val CANCEL = "cancel"

        // 接听
        const val ANSWER = "answer"

        // 挂断
        const val HANGUP = "hangup"

        // 接收到
        const val RECEIVE = "receive"

        // 无响应
        const val NO_RESPONSE = "no_response"

        // 结束
        const val OVER = "over"

        // 忙线
        const val BUSY = "busy"

        // 错误
        const val ERROR = "error"
    }
}
