/*
 * Holds a countdown, a preheat flag and an integer price; only the countdown is nullable.
 */
package com.valneno.smileback.course.detail.model

data class JDFlashInfo(
    val countdown: Long?,
    val is_preheat: Boolean,
    val price: Int
)
