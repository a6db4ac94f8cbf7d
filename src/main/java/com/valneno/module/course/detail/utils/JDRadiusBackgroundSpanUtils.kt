/*
 * Shows "tip result" in a TextView with two different text sizes. The tip gets a rounded
 * background and its own size. The result, including the space before it, gets the result size.
 * All sizes are given in sp and turned into pixels first.
 */
package com.valneno.module.course.detail.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

object JDRadiusBackgroundSpanUtils {

    fun titleTipUtils(
        context: Context,
        textView: TextView,
        tip: String?,
        result: String?,
        tipTextSize: Float,
        resultTextSize: Float,
        radius: Int,
        bgColor: Int,
        textColor: Int
    ) {

        // For tip "New" and result "Sale" the text is "New Sale": the tip spans cover 0..3 and the
        // result span covers 3..8.
        val spanText = SpannableStringBuilder("$tip $result")
        val span1 = RadiusBackgroundSpan(
            bgColor,
            textColor, radius, spToPixels(context, resultTextSize).toInt()
        )
        // Flag 33 is SPAN_EXCLUSIVE_INCLUSIVE and flag 18 below is SPAN_INCLUSIVE_EXCLUSIVE, which
        // set how each span grows when text is inserted at its edges.
        spanText.setSpan(span1, 0, tip?.length ?: 0, 33)
        val span2 = AbsoluteSizeSpan(spToPixels(context, tipTextSize).toInt())
        spanText.setSpan(span2, 0, tip?.length ?: 0, 18)
        val span3 = AbsoluteSizeSpan(spToPixels(context, resultTextSize).toInt())
        spanText.setSpan(span3, tip?.length ?: 0, spanText.length, 18)
        val textSpannable = SpannableStringBuilder()
        textSpannable.append(spanText)
        textView.text = textSpannable

    }

    /**
     * 14sp at a scaledDensity of 3 gives 42 pixels.
     */
    fun spToPixels(context: Context, sp: Float): Float {
        return sp * context.resources.displayMetrics.scaledDensity
    }

}
