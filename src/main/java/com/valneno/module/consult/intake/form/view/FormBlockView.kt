/*
 * A vertical white card with a 0.5dp border in the intake-form border colour. It has 20dp padding
 * on the left and right and 30dp on the top and bottom.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class FormBlockView : QMUILinearLayout {

  constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
    orientation = VERTICAL
    // 设置边框颜色与宽度 0.5dp
    setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_intake_form_border))
    setBorderWidth(0.5f.dp2px())
    setPadding(20.dp2px(), 30.dp2px(), 20.dp2px(), 30.dp2px())
    setBackgroundResource(R.color.white)
  }
}
