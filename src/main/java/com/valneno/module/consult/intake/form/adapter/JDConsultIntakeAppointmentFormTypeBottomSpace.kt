/*
 * Supplies the "bottomSpace" row type for the form adapter. Its view comes from
 * ConsultIntakeItemFormBottomSpaceBinding and no data is bound to it, so the row's look rests
 * entirely on that layout.
 */
package com.valneno.module.consult.intake.form.adapter

import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.databinding.ConsultIntakeItemFormBottomSpaceBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDConsultIntakeAppointmentFormTypeBottomSpace :
    BaseTypeDelegate<IntakeFormFormatEntity, ConsultIntakeItemFormBottomSpaceBinding>() {

    override fun getItemType(): String {
        return "bottomSpace"
    }

    /**
     * Left empty because this row shows nothing from the entity; its fields are ignored.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ConsultIntakeItemFormBottomSpaceBinding,
        data: IntakeFormFormatEntity,
        position: Int
    ) {

    }


    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: ConsultIntakeItemFormBottomSpaceBinding
    ) {

    }


}
