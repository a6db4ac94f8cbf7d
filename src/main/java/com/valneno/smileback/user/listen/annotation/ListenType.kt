/*
 * Declares a StringDef annotation whose three companion strings are the only values lint accepts
 * where it is applied. SOURCE retention keeps it out of runtime.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.StringDef

/**
 * 类型
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ListenType.LISTEN,
    ListenType.EXAM,
    ListenType.CANCEL
)
@Target(
    AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class ListenType {
    companion object {
        // 聆听
        const val LISTEN = "listen"

        // 考核
        const val EXAM = "exam"

        // 取消
        const val CANCEL = "cancel"
    }
}
