/*
 * String checks and conversions: regex number tests, color parsing with a fallback, and picking
 * the first non-blank text.
 */
@file:JvmName("StringExtKt")

package com.open.qskit.extension

import android.graphics.Color
import java.util.regex.Pattern

/**
 * 是否是整数
 * @receiver CharSequence?
 * @return Boolean
 */
fun CharSequence?.isInt(): Boolean {
    if (isNullOrEmpty()) {
        return false
    }
    // No sign is allowed, so "-5" fails and "007" passes.
    return Pattern.compile("^[0-9]*$").matcher(this).matches()
}

/**
 * 是否是最多两位小数的数字
 * @receiver CharSequence?
 * @return Boolean
 */
fun CharSequence?.isDouble2(): Boolean {
    if (isNullOrEmpty()) {
        return false
    }
    // "12.5" and "0.75" pass; "01" fails for the leading zero; "3." passes since zero decimals are
    // allowed.
    return Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$").matcher(this).matches()
}

fun String?.toColor(defaultColor:Int=0): Int {
    var color = defaultColor
    try {
        // Any failure, null input included, is caught and leaves defaultColor.
        color = Color.parseColor(this)
    }
    catch (ex: Throwable) {

    }
    return color
}

/**
 * 返回最优匹配文本
 * @param text
 * @param text2
 * @param text3
 * @return
 */
fun byText(text: CharSequence?, text2: CharSequence?, text3: CharSequence? = null): CharSequence?{
    if (!text.isNullOrBlank()) {
        return text
    }
    if (!text2.isNullOrBlank()) {
        return text2
    }
    if (!text3.isNullOrBlank()) {
        return text3
    }
    // When all three are blank, the result is "" rather than null.
    return ""
}
