/*
 * A frame-layout chip for one filter option whose border, background and label colours switch
 * between selected and normal resources. Callers set the label with setName and change the look
 * with setSelectState. The view stores no selection flag, so it shows whatever was passed last.
 */
package com.valneno.module.consult.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemFilterWorryTypeChildBinding

class JDConsultFilterWorryTypeChild(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    /**
     * Inflating with attach set to true makes the layout a child of this frame at construction, so
     * both setters can run straight away.
     */
    private val binding = JdConsultItemFilterWorryTypeChildBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setName(str: String?) {
        binding.tvTypeName.text = str
    }

    /**
     * All three colours choose their resource from the same flag, so passing false fully restores
     * the normal look.
     */
    fun setSelectState(isSelect: Boolean) {
        binding.root.setBorderColor(
            ContextCompat.getColor(
                context,
                if (isSelect) {
                    R.color.jd_consult_filter_item_border_selected
                } else {
                    R.color.jd_consult_filter_item_border_normal
                }
            )
        )
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isSelect) {
                    R.color.jd_consult_filter_item_bg_selected
                } else {
                    R.color.jd_consult_filter_item_bg_normal
                }
            )
        )
        binding.tvTypeName.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelect) {
                    R.color.jd_consult_filter_item_text_selected
                } else {
                    R.color.jd_consult_filter_item_text_normal
                }
            )
        )
    }
}
