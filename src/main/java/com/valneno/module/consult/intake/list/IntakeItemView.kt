/*
 * Shows one selectable intake type as a card. Setting vo picks the icon and background, fills in
 * the name and price, and rebuilds the description rows. Selection shows or hides the descriptions
 * and the status indicator. A tap on the title is passed to onClickTitle along with the current
 * vo.
 */
package com.valneno.module.consult.intake.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemConsultSelectIntakeBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class IntakeItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Receives the bound vo, which may be null, and the view that was tapped.
     */
    var onClickTitle: ((vo: JDConsultIntakeSelectData.IntakeTypeVo?, view: View) -> Unit)? = null
    private val binding: ItemConsultSelectIntakeBinding

    /**
     * Every assignment, even to the same value, rebinds the whole card.
     */
    var vo: JDConsultIntakeSelectData.IntakeTypeVo? = null
        set(value) {
            field = value
            setView()
        }

    /**
     * This only toggles visibility, so selecting the card does not rebuild its description rows.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.layoutIntakeDesc.isVisible = selected
        binding.status.isSelected = selected
    }

    init {
        binding = ItemConsultSelectIntakeBinding.inflate(LayoutInflater.from(context), this)
        // The padding and corner radius are given in dp and converted to pixels.
        setPadding(dp2px(14), dp2px(16.5f), dp2px(14), dp2px(15))
        radius = dp2px(10)
        binding.titleLayout.onClick {
            onClickTitle?.invoke(vo, it)
        }
    }

    private fun setView() {
        // With a null vo, the card keeps whatever it showed before.
        val vo = vo ?: return

        // Only the type "intakeApply" gets the online icon and background; every other type, or a
        // null type, gets the forest style.
        if (vo?.goodsType == "intakeApply") {
            binding.intakeIcon.setImageResource(R.drawable.intake_type_online)
            setBackgroundResource(R.drawable.bg_consult_intake_bg1)
        } else {
            binding.intakeIcon.setImageResource(R.drawable.intake_type_forest)
            setBackgroundResource(R.drawable.bg_consult_intake_bg2)
        }

        binding.intakeName.text = vo?.goodsName
        // A null price is formatted as 0, and "/次" is then appended.
        binding.intakePrice.text = StringBuilder().append(FormatUtil.formatPrice(vo?.price ?: 0L)).append("/次").toString()
        // Old rows are cleared first so that rebinding does not stack them, and the current
        // selection is applied again.
        binding.layoutIntakeDesc.removeAllViews()
        binding.layoutIntakeDesc.isVisible = isSelected
        binding.status.isSelected = isSelected

        // Each line of the introduction becomes one row; for example, "a\nb" gives two rows.
        vo.introduction?.split("\n")?.forEachIndexed { index, desc ->
            val descView = IntakeItemDescView(context)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Only rows after the first get an 8dp gap above them.
            lp.topMargin = if (index == 0) 0 else dp2px(8)
            descView.setText(desc)
            binding.layoutIntakeDesc.addView(descView, lp)
        }

    }

}
