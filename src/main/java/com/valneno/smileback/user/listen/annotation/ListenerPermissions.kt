/*
 * Declares a StringDef annotation for three permission strings, from none through internship to
 * regular. Lint flags other values on annotated targets, and SOURCE retention leaves nothing at
 * runtime.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 权限
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ListenerPermissions.NONE,
    ListenerPermissions.INTERNSHIP,
    ListenerPermissions.REGULAR
)
@Target(
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ListenerPermissions {
    companion object {
        // 无
        const val NONE = "none"

        // 实习
        const val INTERNSHIP = "internship"

        // 正式
        const val REGULAR = "regular"
    }
}
