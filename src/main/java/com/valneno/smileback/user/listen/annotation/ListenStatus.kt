/*
 * Declares a StringDef annotation restricting annotated values to six status strings. Lint checks
 * it at build time, and SOURCE retention drops it from compiled classes.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 状态
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ListenStatus.CALL,
    ListenStatus.START,
    ListenStatus.WAIT,
    ListenStatus.OVER,
    ListenStatus.FAILURE,
    ListenStatus.INTERRUPT
)
/**
 * Local variables are allowed targets here, unlike ListenCommand.
 */
@Target(
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ListenStatus {
    companion object {
        // 呼叫
        const val CALL = "call"

        // 开始
        const val START = "start"

        // 等待
        const val WAIT = "wait"

        // 结束
        const val OVER = "over"

        // 失败
        const val FAILURE = "failure"

        // 中断
        const val INTERRUPT = "interrupt"
    }
}
