/*
 * Helpers for TextView: render HTML with its links swapped for ClickUrlSpan, and set text while
 * hiding the view for null or blank input. The HTML path also installs LinkMovementMethod so the
 * swapped spans receive taps.
 */
@file:JvmName("QSTextViewKt")

package com.open.qskit.extension

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * 设置Html文本
 * @param text
 */
fun TextView.setHtmlText(text: Int) {
    setHtmlText(resources.getString(text))
}

/**
 * 设置Html文本
 * @param value
 */
fun TextView.setHtmlText(value: String?) {
    // A transparent highlight hides the tint on a pressed link; both settings apply even when the
    // input is blank.
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethod.getInstance()
    if (value.isNullOrBlank()) {
        text = ""
    }else{
        val spanned: Spanned
        // API 24 and above take the explicit legacy mode, while older releases only have the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)// 需要显示的内容;
        } else {
            spanned = Html.fromHtml(value) // 需要显示的内容;
        }
        // Each URLSpan is replaced in place over the same start and end with flags 0; a
        // non-Spannable result keeps its original spans.
        if (spanned is Spannable) {
            val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            for (span in urlSpans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                spanned.removeSpan(span)
                spanned.setSpan(ClickUrlSpan(span.url), start, end, 0)
            }
            // Clearing autoLinkMask stops setText from running Linkify and adding new URLSpans
            // beside the swapped ones.
            autoLinkMask = 0
        }
        text = spanned
    }
}

/**
 * 设置显示内容，当内容为空时，显示为GONE
 * @param text
 */
fun TextView.setTextAndVisible(text: CharSequence?) {
    // Whitespace-only text counts as empty, and the old text stays in the hidden view.
    if (text.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

/**
 * 设置显示内容，当内容为空时，显示为INVISIBLE
 * @param text
 */
fun TextView.setTextAndInvisible(text: CharSequence?) {
    if (text.isNullOrBlank()) {
        // Unlike GONE, INVISIBLE keeps the view's layout space.
        visibility = View.INVISIBLE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}
