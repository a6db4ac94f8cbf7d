/*
 * Renders an intake question of the item type "multipleInput" as a row that shows only its title.
 * Each bind copies the entity's title into titleView. Creating the view holder attaches no
 * listeners, so this row takes no input and changes no answer state.
 */
package com.valneno.module.consult.intake.form.adapter

import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.databinding.ConsultIntakeItemFormTitleBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultIntakeAppointmentFormTypeMultipleInput :
    BaseTypeDelegate<IntakeFormFormatEntity, ConsultIntakeItemFormTitleBinding>() {
    override fun getItemType(): String {
        return "multipleInput"
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultIntakeItemFormTitleBinding,
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultIntakeItemFormTitleBinding,
        data: IntakeFormFormatEntity,
        position: Int,
    ) {

        binding.titleView.text = data.title
    }
}
