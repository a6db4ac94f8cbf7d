/*
 * Text span that sets an absolute font size through its parent span, then forces one fixed
 * typeface onto the paint for both drawing and measuring passes.
 */
package com.valneno.module.consult.center.room.view

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan

class AbsoluteSizeTypefaceSpan(size: Int, dip: Boolean, val typeface: Typeface = Typeface.DEFAULT)
    : AbsoluteSizeSpan(size, dip) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.typeface = typeface
    }

    override fun updateMeasureState(ds: TextPaint) {
        super.updateMeasureState(ds)
        ds.typeface = typeface
    }
}
