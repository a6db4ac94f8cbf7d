/*
 * Renders a chat text message into a text view, treating it as HTML when it contains anything
 * shaped like a tag and as plain text otherwise. setTextShow calls formalHtml, which parses the
 * markup and passes each URLSpan to setLinkClickable, which lays a MyClickableSpan over that
 * link's range. Taps on those spans are routed by URL scheme to a QSOnLinkClickListener and
 * reported to the analytics helper. Any parse failure falls back to showing the raw string.
 */
package com.open.qskit.im.utils

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.open.qskit.im.QSOnLinkClickListener
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object QSIMTextMsgShowUtil {

    fun setTextShow(
        textView: AppCompatTextView,
        text: String?,
        setClick: Boolean = true,
    ) {
        try {
            // Null or empty input clears the view so the previous message's text is not left
            // behind.
            if (text.isNullOrEmpty()) {
                textView.text = null
                return
            }
            // Greedy match of '<', at least one character, then '>', so "a < b > c" is also
            // treated as HTML.
            val htmlPattern = "(<.+>)"
            if (Regex(htmlPattern).containsMatchIn(text)) {
                val clickableHtmlBuilder = formalHtml(text, setClick)
                // When parsing yields no text, the view is cleared instead of being given an empty
                // span string.
                if (clickableHtmlBuilder.isNullOrEmpty()) {
                    textView.text = null
                    return
                }

                // Without LinkMovementMethod the view does not pass touches to ClickableSpans, so
                // links would not respond.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = clickableHtmlBuilder
            } else {
                textView.text = text
            }
        } catch (ex: Exception) {
            // The unparsed string, tags included, is shown when anything above throws.
            textView.text = text
            ex.printStackTrace()
        }
        // Reached after both the normal and the catch paths, but not after the early returns that
        // clear the text.
        if (textView is QMUILinkTextView) {
            textView.setOnLinkClickListener(QSOnLinkClickListener(textView.context))
        }
    }


    /**
     *   是否可以点击
     * */
    fun formalHtml(
        html: String?,
        canClick: Boolean = true,
    ): SpannableStringBuilder? {
        val spanned: Spanned
        if (html.isNullOrEmpty()) return null

        // 需要使用Html类解析链接，否则URLSpan获取不到
        spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the flags are ORed together; the older overload takes no flags.
            Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_MODE_LEGACY or Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }

        // A mutable copy lets spans be removed and added while the parsed Spanned stays as it was.
        val clickableHtmlBuilder = SpannableStringBuilder(spanned)
        // The URLSpans stay in place only when links are clickable, and a MyClickableSpan is
        // layered over each one's range.
        val urlSpans = clickableHtmlBuilder.getSpans(0, spanned.length, URLSpan::class.java)
        for (span in urlSpans) {
            setLinkClickable(canClick, clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    private fun setLinkClickable(
        isSetClick: Boolean,
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan?
    ) {
        try {
            // Positions are read before any removal, because a removed span no longer has a start
            // or end in the builder.
            val start: Int = clickableHtmlBuilder.getSpanStart(urlSpan)
            val end: Int = clickableHtmlBuilder.getSpanEnd(urlSpan)
            if (!isSetClick) {
                clickableHtmlBuilder.removeSpan(urlSpan)
            }

            val mAutoURLSpan = MyClickableSpan(urlSpan?.url, isSetClick)
            // SPAN_INCLUSIVE_INCLUSIVE lets text later inserted at either edge of the range join
            // the link.
            clickableHtmlBuilder.setSpan(mAutoURLSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Keeps the URL even when clicks are disabled, so the link styling and click tracking still
     * apply.
     */
    class MyClickableSpan(
        private val url: String?,
        private val canClick: Boolean
    ) : ClickableSpan() {

        /**
         * Created on the first click from the clicked view's context and reused for later clicks
         * on the same span.
         */
        private var onClickListener: QSOnLinkClickListener? = null

        override fun onClick(widget: View) {
            if(onClickListener == null){
                onClickListener = QSOnLinkClickListener(widget.context)
            }
            if (canClick && !url.isNullOrEmpty()) {
                // Example: "tel: 12345" has "tel:" removed and is trimmed, so onTelLinkClick
                // receives "12345".
                if (url.startsWith("tel")) {
                    onClickListener?.onTelLinkClick(url.replaceFirst("tel:", "").trim())
                } else if (url.startsWith("mailto")) {
                    onClickListener?.onMailLinkClick(url.replaceFirst("mailto:", "").trim())
                } else {
                    onClickListener?.onWebUrlLinkClick(url)
                };
            }
            // Tracked on every click, even when canClick is false or the URL is empty.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        override fun updateDrawState(ds: TextPaint) {
            // Draws link text in a fixed color with no underline, replacing ClickableSpan's
            // default link styling.
            ds.color = Color.parseColor("#5EA4D4");
            ds.isUnderlineText = false
        }
    }


}
