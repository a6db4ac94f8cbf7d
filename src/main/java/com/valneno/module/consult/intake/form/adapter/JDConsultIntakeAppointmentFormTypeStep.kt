/*
 * Registers the "step" item type and its view binding, but neither creation nor binding writes any
 * data into the views. Rows of this type therefore show only what their layout defines, the same
 * for every entity.
 */
package com.valneno.module.consult.intake.form.adapter

import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.databinding.ItemConsultIntakeAppointmentStepTitleBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultIntakeAppointmentFormTypeStep : BaseTypeDelegate<IntakeFormFormatEntity, ItemConsultIntakeAppointmentStepTitleBinding>() {
    override fun getItemType() = "step"

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemConsultIntakeAppointmentStepTitleBinding) {

    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemConsultIntakeAppointmentStepTitleBinding, data: IntakeFormFormatEntity, position: Int) {

    }
}
