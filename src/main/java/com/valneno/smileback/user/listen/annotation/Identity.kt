/*
 * Declares an IntDef annotation whose companion constants are the only allowed ints. Lint flags
 * other int values on annotated parameters, fields, functions and property accessors.
 */
package com.valneno.smileback.user.listen.annotation

import androidx.annotation.IntDef

/**
 * 身份
 */
@IntDef(
    Identity.ALL,
    Identity.USER,
    Identity.LISTENER,
    Identity.EXAMINER
)
/**
 * SOURCE retention makes this a lint-time check only, and the annotation is absent at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class Identity {
    companion object {
        // 用户
        const val USER = 0

        // 听者
        const val LISTENER = 1

        // 考核
        const val EXAMINER = 2

        // 全部
        const val ALL = 3
    }
}
