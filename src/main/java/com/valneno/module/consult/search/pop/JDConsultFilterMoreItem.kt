/*
 * Renders one option of a filter list as a FrameLayout that holds the inflated item layout. It
 * shows the name of a JDConsultFilterValue and switches between the selected and normal color
 * sets. setData only fills in the text, so callers set the look separately through setViewState;
 * this view keeps neither the value nor the state.
 */
package com.valneno.module.consult.search.pop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemMoreFilterBinding

class JDConsultFilterMoreItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * attachToRoot is true, so the item layout is added as a child of this FrameLayout.
     */
    private val binding = JdConsultItemMoreFilterBinding.inflate(LayoutInflater.from(context), this, true)
    fun setData(value: JDConsultFilterValue) {
        binding.tvChoiceName.text = value.name
    }
    /**
     * Each branch sets the text, border and background colors together from one matching resource
     * set. A styled property added to one branch needs its counterpart in the other, or items that
     * are reused across states keep stale colors.
     */
    fun setViewState(isSelected: Boolean) {
        if (isSelected) {
            binding.tvChoiceName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_selected
                )
            )
            binding.layoutOut.setBorderColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_border_selected
                )
            )
            binding.layoutOut.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_bg_selected
                )
            )
        } else {
            binding.tvChoiceName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_text_normal
                )
            )
            binding.layoutOut.setBorderColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_border_normal
                )
            )
            binding.layoutOut.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_consult_filter_item_bg_normal
                )
            )
        }

    }
}
