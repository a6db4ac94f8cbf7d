/*
 * Text-styling helpers that wrap text in color spans and highlight keywords. Each color helper
 * copies the text (null becomes an empty string) into a SpannableString and spans its whole
 * length. matcherKeyword marks every case-insensitive match of a literal keyword and can trim the
 * text in front of the first match. The Long overloads narrow to Int and delegate to the Int
 * versions.
 */
package com.open.qskit.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.util.regex.Pattern

object QSSpannableStringUtil {


    /**
     * Kotlin types a literal such as 0xFF808080 as Long because it exceeds Int range; toInt keeps
     * the low 32 bits, giving the same ARGB Int.
     */
    fun foregroundColorString(
        color: Long,
        text: CharSequence?
    ): CharSequence = foregroundColorString(color.toInt(), text)

    fun foregroundColorString(
        @ColorInt color: Int,
        text: CharSequence?
    ): CharSequence {
        val spannableString = SpannableString(text ?: "")
        // An empty text gives a 0..0 span, which SpannableString accepts.
        spannableString.setSpan(
            ForegroundColorSpan(color), 0, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    fun backgroundColorString(
        color: Long,
        text: CharSequence?
    ): CharSequence = backgroundColorString(color.toInt(), text)


    fun backgroundColorString(
        @ColorInt color: Int,
        text: CharSequence?
    ): CharSequence {
        val spannableString = SpannableString(text ?: "")
        spannableString.setSpan(
            BackgroundColorSpan(color),
            0,
            spannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    fun builder(
        text: CharSequence? = null,
        block: SpannableStringBuilder.() -> Unit
    ) {
        SpannableStringBuilder(
            text ?: ""
        ).apply {
            block(this)
        }
    }

    /**
     * 给文本关键字加上颜色
     *
     * @param color   颜色
     * @param text    文本
     * @param keyword 关键字
     */
    fun matcherKeyword(
        color: Long,
        text: String?,
        keyword: String?,
        split: Boolean = false
    ): CharSequence = matcherKeyword(color.toInt(), text, keyword, split)


    /**
     * 给文本关键字加上颜色
     *
     * @param color   颜色
     * @param text    文本
     * @param keyword 关键字
     */
    fun matcherKeyword(
        @ColorInt color: Int,
        text: String?,
        keyword: String?,
        split: Boolean = false
    ): CharSequence {
        if (text.isNullOrBlank()) {
            return ""
        }
        // Checked after text, so blank text returns "" even when the keyword is also blank; a
        // blank keyword returns the text with no spans.
        if (keyword.isNullOrBlank()) {
            return text
        }
        val spanString: Spannable = SpannableString(text)
        // Quoting makes regex characters in the keyword match literally, so "a.b" matches only
        // "a.b".
        val quote = Pattern.quote(keyword)

        val pattern = Pattern.compile(quote, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(spanString)
        // find continues after the previous match, so matches never overlap; "aaa" with keyword
        // "aa" colors only the first two characters.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spanString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // find(0) resets the matcher and finds the first match again, which is the one used to
        // trim.
        if (split && matcher.find(0)) {
            val start = matcher.start()
            // Keeps 15 characters before the first match; a match starting at 40 gives 25, so
            // characters 0..25 become "..." and the span ranges shift with the text.
            val end = start - 15
            if (end > 0) {
                val replace = SpannableStringBuilder(spanString)
                replace.replace(0, end, "...")
                return replace
            }
        }
        return spanString
    }
}
