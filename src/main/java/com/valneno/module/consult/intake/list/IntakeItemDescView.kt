/*
 * A horizontal row that shows one line of an intake's description, centred vertically.
 * IntakeItemView creates one row for each line of text.
 */
package com.valneno.module.consult.intake.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.smileback.databinding.ViewIntakeSelectListItemDescBinding

class IntakeItemDescView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * The binding is public, so callers can reach the child views directly.
     */
    val binding: ViewIntakeSelectListItemDescBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The binding is inflated with this view as its parent, so the layout's views are added to
        // this LinearLayout.
        binding = ViewIntakeSelectListItemDescBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A null text clears the label.
     */
    fun setText(text: String?) {
        binding.text.text = text
    }

}
