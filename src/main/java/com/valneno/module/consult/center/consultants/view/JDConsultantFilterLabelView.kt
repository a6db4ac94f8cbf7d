/*
 * A rounded, padded label made of a main text with an optional hint beneath it, whose font and
 * colours follow the view's selected state. Callers set text and hint through properties that
 * write straight into the inflated children. setSelected restyles the label each time the
 * selection changes.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.databinding.JdConsultantFilterPopLabelBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDConsultantFilterLabelView : QSSkinLinearLayout {

    /**
     * Declared before init, so the children already exist when init sets the hint visibility and
     * applies the state.
     */
    private val binding = JdConsultantFilterPopLabelBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var text: CharSequence?
        get() {
            return binding.tvText.text
        }
        set(value) {
            binding.tvText.text = value
        }

    var hint: CharSequence?
        get() {
            return binding.tvHint.text
        }
        set(value) {
            binding.tvHint.text = value
            // An empty or null hint hides its row, so the label shrinks to the main text alone.
            binding.tvHint.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    init {
        orientation = VERTICAL

        binding.tvHint.visibility = if (hint.isNullOrEmpty()) GONE else VISIBLE

        // The 4 dp radius is also used as the horizontal padding. The vertical padding is 8.5 dp.
        val radius = 4.dp2px()
        val paddingVertical = 8.5f.dp2px()

        setRadius(radius)
        setPadding(radius, paddingVertical, radius, paddingVertical)

        setState()
    }

    /**
     * super runs first so that setState reads the new isSelected value.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        setState()
    }

    /**
     * Selected means bold text on a solid fill. Unselected means regular text on a faint
     * translucent fill.
     */
    private fun setState() {
        if (isSelected) {
            binding.tvText.typeface = Typeface.DEFAULT_BOLD
            binding.tvText.setSkinTextColor(0XFFFAFAFA, 0XFF171D33)
            setSkinBackgroundColor(0XFF171D33, 0XFFF5B9BE)
        } else {
            binding.tvText.typeface = Typeface.DEFAULT
            binding.tvText.setSkinTextColor(0XFF191919, 0XFFFAFAFA)
            setSkinBackgroundColor(0X0A000000, 0X1A999999)
        }
    }

}
