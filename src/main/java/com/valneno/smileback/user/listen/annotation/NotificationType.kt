/*
 * Declares a StringDef annotation accepting only the exam, warn and flag strings. Lint enforces it
 * on the listed targets, and SOURCE retention keeps it out of runtime.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 类型
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    NotificationType.EXAM,
    NotificationType.WARN,
    NotificationType.FLAG
)
@Target(
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class NotificationType {
    companion object {
        // 考核
        const val EXAM = "exam"

        // 预警
        const val WARN = "warn"

        // 标记
        const val FLAG = "flag"
    }
}
