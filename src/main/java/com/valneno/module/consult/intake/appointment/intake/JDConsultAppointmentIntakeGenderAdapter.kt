/*
 * Lists three fixed gender choices: no preference (3), female (2) and male (1). Each row is drawn
 * with a skin-aware selected or normal icon, chosen by comparing the row's position with
 * selectPosition.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.view.ViewGroup
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultAppointmentTimeGenderBinding
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.dp2px

class JDConsultAppointmentIntakeGenderAdapter(
) : BaseQuickViewBindingAdapter<GenderVo, ItemConsultAppointmentTimeGenderBinding>(
    listOf(
        GenderVo("不限", 3),
        GenderVo("女性", 2),
        GenderVo("男性", 1),
    )
) {
    /**
     * -1 means nothing is selected; the value is read only while binding, so a change shows once
     * the affected rows are rebound.
     */
    var selectPosition = -1

    /**
     * Gives the first row a 20dp start margin and the others 30dp, then picks the icon and sets
     * the label.
     */
    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder<ItemConsultAppointmentTimeGenderBinding>,
        binding: ItemConsultAppointmentTimeGenderBinding,
        item: GenderVo,
        position: Int
    ) {
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
            (if (position == 0) 20 else 30).dp2px()

        if (selectPosition == position) {
            binding.image.setSkinSrc(
                R.drawable.intake_time_gender_select_light,
                R.drawable.intake_time_gender_select_dark
            )
        } else {
            binding.image.setSkinSrc(
                R.drawable.intake_time_gender_normal_light,
                R.drawable.intake_time_gender_normal_dark
            )
        }

        binding.text.text = item.text
    }
}
