/*
 * Declares a StringDef annotation limiting annotated values to the offline, free and busy strings.
 * Lint checks it, and SOURCE retention removes it after compilation.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 状态
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ListenerStatus.OFFLINE,
    ListenerStatus.FREE,
    ListenerStatus.BUSY
)
@Target(
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ListenerStatus {
    companion object {
        // 离线
        const val OFFLINE = "offline"

        // 空闲
        const val FREE = "free"

        // 忙线中
        const val BUSY = "busy"
    }
}
