/*
 * Turns raw numbers into display strings: cent amounts into two-decimal money text, counts into
 * short "k" or "w" forms, and millisecond durations into clock text or "秒/分" text. Each Int
 * overload widens to Long and delegates, so the formatting logic sits only in the Long versions.
 * Both duration formatters first round the input up to whole seconds.
 */
package com.open.qskit.utils

import java.text.DecimalFormat
import kotlin.math.ceil
import kotlin.math.floor

/**
 * 常用的标准格式化
 *
 */
object FormatUtil {
    
    fun price(price: Int, ignoreZero: Boolean = false): String {
        return price(price.toLong(), ignoreZero)
    }

    fun price(price: Long, ignoreZero: Boolean = false): String {
        val pattern = if (ignoreZero) "0.##" else "0.00"
        // The amount is taken as hundredths: 12345 gives "123.45", and 1200 gives "12.00", or "12"
        // with ignoreZero, because "0.##" drops trailing zero digits.
        return DecimalFormat(pattern).format(1.0 * price / 100)
    }
    
    fun peopleK(people: Int): String {
        return peopleK(people.toLong())
    }
    
    fun peopleK(people: Long): String {
        // Counts below 1000 are shown unchanged; 1234 becomes 1.234 and is formatted with one
        // optional decimal as "1.2k".
        return if (people < 1000) {
            people.toString()
        } else DecimalFormat("0.#k").format(people / 1e3)
    }

    fun peopleW(people: Int): String {
        return peopleW(people.toLong())
    }

    fun peopleW(people: Long): String {
        // Same scheme in units of ten thousand: 9999 stays "9999", while 12345 becomes 1.2345 and
        // prints as "1.2w".
        return if (people < 10000) {
            people.toString()
        } else DecimalFormat("0.#w").format(people / 1e4)
    }

    fun duration(duration: Int, showHour: Boolean = false): String {
        return duration(duration.toLong(), showHour)
    }

    fun duration(duration: Long, showHour: Boolean = false): String {
        // Rounds up to whole seconds, so 1001 ms counts as 2 s; zero or negative input gives 0.
        val d = if (duration > 0) ceil((duration / 1000f).toDouble()).toFloat().toInt() else 0
        val seconds = d % 60
        var minutes = floor(d / 60.0).toInt()
        val sb = StringBuilder()
        if (showHour) {
            // Only with showHour are minutes split into hours and wrapped to 0..59; without it
            // minutes keep growing. For 3725000 ms (3725 s, 62 min 5 s) the result is "01:02:05"
            // with hours and "62:05" without.
            val h = floor(minutes / 60.0).toInt()
            minutes %= 60
            sb.append(if (h <= 9) "0$h" else h).append(":")
        }
        // Values of 9 or less get a leading zero so each field has at least two digits.
        sb.append(if (minutes <= 9) "0$minutes" else minutes).append(":")
        sb.append(if (seconds <= 9) "0$seconds" else seconds)
        return sb.toString()
    }
    
    fun durationText(duration: Int): String {
        return durationText(duration.toLong())
    }

    /**
     * Below one minute, whole seconds are shown, as in "45秒". From one minute up, the minute count
     * is rounded up to whole minutes, so 90000 ms (90 s) gives "2分".
     */
    fun durationText(duration: Long): String {
        val d = if (duration > 0) ceil((duration / 1000f).toDouble()).toFloat().toInt() else 0
        val seconds = d % 60
        val minutes = floor(d / 60.0).toInt()
        return if (minutes == 0) {
            seconds.toString() + "秒"
        } else {
            (if (seconds == 0) minutes else minutes + 1).toString() + "分"
        }
    }
}
