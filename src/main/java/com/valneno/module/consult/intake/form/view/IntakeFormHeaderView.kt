/*
 * A header view that inflates its own layout and shows a price.
 */
package com.valneno.module.consult.intake.form.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class IntakeFormHeaderView : QMUIConstraintLayout {

  constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
    LayoutInflater.from(context).inflate(R.layout.consult_view_appointment_form_header, this)
  }

  fun setPrice(price: Long?) {
    // Passes the price, null included, straight to FormatUtil.formatPrice, which decides the text
    // shown.
    findViewById<AppCompatTextView>(R.id.tvIntakeHeaderPrice).text = FormatUtil.formatPrice(price)
  }

}
