/*
 * Backs the intake appointment form list. Each IntakeFormFormatEntity is sent to the registered
 * delegate whose type string equals the entity's type field. The activity is handed only to the
 * delegates whose constructors take it.
 */
package com.valneno.module.consult.intake.form.adapter

import com.valneno.module.consult.intake.form.bean.IntakeFormFormatEntity
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.adapter.BaseMultiTypeAdapter

class JDConsultIntakeAppointmentFormAdapter(activity: JDBaseActivity) :
    BaseMultiTypeAdapter<IntakeFormFormatEntity>() {

    init {
        addDelegate(JDConsultIntakeAppointmentFormTypeStep())
        addDelegate(JDConsultIntakeAppointmentFormTypeTitle())
        addDelegate(JDConsultIntakeAppointmentFormTypeBottomSpace())
        addDelegate(JDConsultIntakeAppointmentFormTypeSingleInput())
        addDelegate(JDConsultIntakeAppointmentFormTypeMultiple(activity))
        addDelegate(JDConsultIntakeAppointmentFormTypeRadio(activity))
        addDelegate(JDConsultIntakeAppointmentFormTypePicker(activity))
        addDelegate(JDConsultIntakeAppointmentFormTypeEnterprise(activity))
        addDelegate(JDConsultIntakeAppointmentFormTypeMultipleInput())

    }

    /**
     * The returned string is compared with each delegate's getItemType, so an entity whose type is
     * "bottomSpace" is drawn by the bottom-space delegate.
     */
    override fun getItemType(data: IntakeFormFormatEntity, position: Int): String {
        return data.type
    }
}
