/*
 * Shows one selectable intake option card, with rounded corners, built from an IntakeTypeVo.
 * Setting vo redraws the icon, background, name and price, and the view's selected state is copied
 * to the status indicator both on selection changes and on every redraw.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ItemConsultFirstAssessIntakeDialogBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultFirstAssessIntakeItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attributeSet) {
    private val binding = ItemConsultFirstAssessIntakeDialogBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        radius = 10.dp2px()
    }

    /**
     * The status child mirrors the card's selection, so it can show its own selected drawable.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.status.isSelected = selected
    }

    /**
     * Each assignment redraws the card at once, so vo can be set before or after setSelected.
     */
    var vo: JDConsultIntakeSelectData.IntakeTypeVo? = null
        set(value) {
            field = value
            setView()
        }

    private fun setView() {
        if (vo == null) return
        // Only the goodsType "intakeApply" gets the online icon and first background; every other
        // value, null included, gets the second set.
        if (vo!!.goodsType == "intakeApply") {
            binding.intakeIcon.setImageResource(R.drawable.intake_type_online)
            setBackgroundResource(R.drawable.bg_consult_intake_bg1)
        } else {
            binding.intakeIcon.setImageResource(R.drawable.intake_type_forest)
            setBackgroundResource(R.drawable.bg_consult_intake_bg2)
        }
        binding.intakeName.text = vo!!.goodsName
        // A null price is shown as the formatted value of 0, followed by the per-session suffix.
        binding.intakePrice.text = FormatUtil.formatPrice(vo!!.price ?: 0L) + "/次"
        // The selected state is applied again here, because a redraw may come after setSelected
        // was called.
        binding.status.isSelected = isSelected
    }


}
