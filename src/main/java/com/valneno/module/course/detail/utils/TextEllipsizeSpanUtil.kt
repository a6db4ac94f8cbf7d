package com.valneno.module.course.detail.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan

object TextEllipsizeSpanUtil {

    /**
     * Shows text followed by the image resId. When the view limits its lines and the text does not
     * fit in them, the text is cut with "…" so the image still shows at the end.
     */
    fun setTextEndImageSpan(textView: TextView, text: String, @DrawableRes resId: Int) {
        val drawable = ContextCompat.getDrawable(textView.context, resId) ?: run {
            textView.text = text
            return
        }
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView.text = withImage(text, drawable)
        // The width is known only after layout, so the cut is made on the next frame.
        textView.post {
            val width = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
            val maxLines = textView.maxLines
            if (width <= 0 || maxLines <= 0 || maxLines == Int.MAX_VALUE) return@post
            val paint = textView.paint
            val available = width * maxLines - drawable.bounds.width() - paint.measureText(" ")
            val shown = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END)
            if (shown.length < text.length) {
                textView.text = withImage(shown, drawable)
            }
        }
    }

    private fun withImage(text: CharSequence, drawable: android.graphics.drawable.Drawable): SpannableString {
        val span = SpannableString("$text ")
        span.setSpan(
            QMUIAlignMiddleImageSpan(drawable, QMUIAlignMiddleImageSpan.ALIGN_MIDDLE),
            span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }
}
