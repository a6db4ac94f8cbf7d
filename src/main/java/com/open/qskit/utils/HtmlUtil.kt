/*
 * Parses an HTML string into styled text and swaps each link span for a MyClickableSpan. That span
 * draws the link in the given colour without underline and sends clicks to the listener, chosen by
 * the "tel", "mailto" or other prefix of the URL.
 */
package com.open.qskit.utils

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * <pre>
 * 富文本工具
 * </pre>
 */
object HtmlUtil {
    
    /**
     * 格式化网址标签并为其设置监听
     * @param text html富文本
     * @param color 设置链接的颜色
     */
    fun formalHtml(text:CharSequence?, color:Int = 0xff6cb9e0.toInt(),
                   listener: QMUILinkTextView.OnLinkClickListener? = null):CharSequence {
        var clickText: CharSequence = ""
        // Null or blank input returns an empty string without parsing.
        if(text.isNullOrBlank()) {
            return clickText
        }
        // On API 24 and up the flag overload is used with compact mode; older versions only offer
        // the one-argument call.
        clickText = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text.toString())
        }
        // Spans can only be replaced on a Spannable; any other result is returned with its
        // original URLSpans left in place.
        if (clickText is Spannable) {
            val urls = clickText.getSpans(0,clickText.length,URLSpan::class.java)
            for (span in urls) {
                val start = clickText.getSpanStart(span)
                val end = clickText.getSpanEnd(span)
                // The old span is removed before the new one is set over the same range, so only
                // MyClickableSpan reacts to the click; EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge out of the link.
                clickText.removeSpan(span)
                clickText.setSpan(MyClickableSpan(span.url,color,listener),start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return clickText
    }
    
    /**
     * 默认监听器操作
     */
    open class MyClickableSpan(private val url:String?,
                               private val color:Int,
                               private val listener: QMUILinkTextView.OnLinkClickListener?):ClickableSpan() {

        /**
         * 触发监听
         */
        override fun onClick(widget: View) {
            // A blank URL or a null listener makes the click do nothing, but the click is still
            // reported to the tracking helper below.
            if(!url.isNullOrBlank()) {
                when(val l = listener) {
                    null -> {
                        
                    } else -> {
                        when {
                            // The scheme prefix is stripped and the rest trimmed, so "tel: 12345 "
                            // reaches the listener as "12345"; URLs matching neither prefix are
                            // passed on unchanged as web links.
                            url.startsWith("tel") -> {
                                l.onTelLinkClick(url.replaceFirst("tel:","").trim())
                            }
                            url.startsWith("mailto") -> {
                                l.onMailLinkClick(url.replaceFirst("mailto:","").trim())
                            }
                            else -> {
                                l.onWebUrlLinkClick(url)
                            }
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        /**
         * 修改标签的样式
         */
        override fun updateDrawState(ds: TextPaint) {
            // This replaces the default link drawing: the configured colour is applied and the
            // underline is turned off.
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
