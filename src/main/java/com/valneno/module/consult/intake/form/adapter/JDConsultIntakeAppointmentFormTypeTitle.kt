/*
 * Displays a section heading in the intake form for entities of type "title". Creation does no
 * setup, and each bind writes the entity's title into the text view, so recycled rows never keep a
 * previous heading.
 */
package com.valneno.module.consult.intake.form.adapter

import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.databinding.ConsultIntakeItemFormTitleBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultIntakeAppointmentFormTypeTitle : BaseTypeDelegate<IntakeFormFormatEntity,ConsultIntakeItemFormTitleBinding>(){

    override fun getItemType(): String {
        return "title"
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultIntakeItemFormTitleBinding,
        data: IntakeFormFormatEntity,
        position: Int
    ) {
        binding.titleView.text = data.title
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultIntakeItemFormTitleBinding
    ) {

    }
}
