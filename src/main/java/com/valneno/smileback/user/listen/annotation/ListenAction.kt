/*
 * Declares a StringDef annotation that limits annotated values to the four action strings in its
 * companion. SOURCE retention means only lint checks it.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 行为
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ListenAction.NONE,
    ListenAction.ONLINE,
    ListenAction.OFFLINE,
    ListenAction.INTERRUPT
)
/**
 * Unlike Identity, this annotation may also be placed on local variables.
 */
@Target(
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ListenAction {
    companion object {
        // 无
        const val NONE = "none"

        // 在线
        const val ONLINE = "online"

        // 离线
        const val OFFLINE = "offline"

        // 中断
        const val INTERRUPT = "interrupt"
    }
}
