/*
 * A text view for form titles. setText(text, required) adds an asterisk colored by a
 * ForegroundColorSpan when the text is non-empty and required. Otherwise it passes the text, which
 * may be null, straight to the base setText.
 */
package com.valneno.module.consult.appointment.platform.form.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.open.qskit.skin.view.QSSkinTextView

class JDPlatformCounselingFormTitleView(context: Context, attributeSet: AttributeSet?) :
        QSSkinTextView(context, attributeSet) {

    fun setText(text: String?, required: Boolean) {
        if (!text.isNullOrEmpty() && required) {
            var label = text as CharSequence
            var spannableStringBuilder = SpannableStringBuilder(label).apply {
                append("*")
                // The span runs from label.length to label.length + 1, so only the asterisk takes
                // the color.
                setSpan(
                        ForegroundColorSpan(Color.parseColor("#E54D4D")),
                        label.length, label.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            super.setText(spannableStringBuilder)
        } else {
            super.setText(text)
        }
    }
}
