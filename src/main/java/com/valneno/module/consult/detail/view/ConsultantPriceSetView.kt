/*
 * Shows a price description and hides the whole view when the description is null or empty.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.ConsultViewConsultantPriceSetBinding
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class ConsultantPriceSetView(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {

    private val binding =
        ConsultViewConsultantPriceSetBinding.inflate(LayoutInflater.from(context), this)

    fun setPriceDesc(desc: String?) {
        if (desc.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        // The text is set even when the view is hidden, so an empty value clears any earlier
        // description.
        binding.tvPriceSetDesc.text = desc
    }

}
