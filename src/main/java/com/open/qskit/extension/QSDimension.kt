/*
 * Converts dp and sp values to device pixels through SizeUtils, for Kotlin callers and, under
 * Of-suffixed JvmNames, for Java.
 */
@file:JvmName("QSDimensionKt")

package com.open.qskit.extension

import com.blankj.utilcode.util.SizeUtils

/**
 * dp and sp to pixels of this device.
 */
fun Int.dp2px(): Int = SizeUtils.dp2px(this.toFloat())

fun Float.dp2px(): Int = SizeUtils.dp2px(this)

/**
 * Property form, letting Kotlin write 16.dp2px without parentheses; it calls the extension
 * function above.
 */
val Int.dp2px: Int
    get() = dp2px()

/**
 * Java sees Int and Float overloads, both named dp2pxOf.
 */
@JvmName("dp2pxOf")
fun dp2px(value: Int): Int = value.dp2px()

@JvmName("dp2pxOf")
fun dp2px(value: Float): Int = value.dp2px()

fun Int.sp2px(): Int = SizeUtils.sp2px(this.toFloat())

fun Float.sp2px(): Int = SizeUtils.sp2px(this)

@JvmName("sp2pxOf")
fun sp2px(value: Int): Int = value.sp2px()
