/*
 * Formats integer amounts for display. Prices stored in cents become yuan strings, and counts of
 * ten thousand or more are scaled to ten-thousands with a "w" suffix. The Int overloads widen to
 * Long and delegate. The deprecated functions are older variants of price and people that use
 * different patterns. Each call builds a new DecimalFormat, so the default locale sets the decimal
 * separator and rounding is half-even.
 */
package com.valneno.smileback.common.utils

import java.text.DecimalFormat

@Suppress("unused")
object FormatUtil {

    /**
     * 转换价格 单位是分 转化成元
     */
    fun price(price: Int, ignoreZero: Boolean = false): String {
        return price(price.toLong(), ignoreZero)
    }

    fun price(price: Long, ignoreZero: Boolean = false): String {
        // "0.00" always keeps two decimals, while "0.##" drops trailing zeros: 1050 cents gives
        // "10.50" or "10.5", and 1000 gives "10.00" or "10".
        val pattern = if (ignoreZero) "0.##" else "0.00"
        return DecimalFormat(pattern).format(price / 100.0)
    }

    /**
     * 将人数转换成带 w 的字符串
     */
    fun people(people: Int): String {
        return people(people.toLong())
    }

    fun people(people: Long): String {
        // Counts up to 9999 come back unchanged; larger ones keep at most one decimal, so 15000
        // gives "1.5w", 20000 gives "2w" and 12345 gives "1.2w".
        if (people < 10000) {
            return people.toString()
        } else {
            return DecimalFormat("0.#w").format(people / 10000.0)
        }
    }

    /**
     * 转换价格 单位是分 转化成元
     */
    @Deprecated(
        "del",
        ReplaceWith("price(price)", "com.valneno.smileback.common.utils.FormatUtil")
    )
    fun formatPrice(price: Int): String {
        // Converts cents to yuan here, because the Double overload expects yuan already.
        return formatPrice(price / 100.0)
    }

    @Deprecated(
        "del",
        ReplaceWith("price(price)", "com.valneno.smileback.common.utils.FormatUtil")
    )
    fun formatPrice(price: Double): String {
        // With "#" as the integer digit, amounts below one lose the leading zero, so 0.5 gives
        // ".5".
        return DecimalFormat("#.##").format(price)
    }

    @Deprecated(
        "del",
        ReplaceWith("price(price)", "com.valneno.smileback.common.utils.FormatUtil")
    )
    fun formatPrice(price: Long?): String {
        // A null amount yields an empty string rather than "0".
        if (price == null) return ""
        return DecimalFormat("#.##").format(price / 100.0)
    }

    /**
     * 将一万以上的数字格式化成带 w 的字符串
     */
    @Deprecated(
        "del, \u8fd9\u4e2a\u65b9\u6cd5\u4f1a\u5f02\u5e38",
        ReplaceWith("people(people)", "com.valneno.smileback.common.utils.FormatUtil")
    )
    fun formatThousandOfNumber(num: Int): String {
        return when {
            num >= 10000 -> {
                // Always formats two decimals and then trims them. 20000 gives "2.00" and then
                // "2w", 15000 gives "1.50" and then "1.5w", and 12345 gives "1.23w".
                val result = DecimalFormat("#.00").format(num / 10000.0)
                val temp = result.split("\\.".toRegex())
                when {
                    "00" == temp[1] -> {
                        temp[0] + "w"
                    }
                    "0" == temp[1].substring(1, 2) -> {
                        temp[0] + "." + temp[1].substring(0, 1) + "w"
                    }
                    else -> {
                        result + "w"
                    }
                }
            }
            else -> {
                num.toString()
            }
        }
    }

    @Deprecated(
        "del",
        ReplaceWith("people(people)", "com.valneno.smileback.common.utils.FormatUtil")
    )
    fun formatPeople(count: Int): String {
        return formatPeople(count.toLong())
    }

    @Deprecated(
        "del",
        ReplaceWith("people(people)", "com.valneno.smileback.common.utils.FormatUtil")
    )
    fun formatPeople(count: Long): String {
        return if (count < 10000) {
            count.toString()
        } else {
            DecimalFormat("#.#w").format(count / 10000.0)
        }
    }

}
