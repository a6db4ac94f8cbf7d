/*
 * Centered dialog that shows an agreement's name as its title and the agreement content as its
 * body, with the content used as a format pattern for the current user's name.
 */
package com.valneno.module.consult.intake.appointment.type

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.smileback.databinding.JdConsultAppointmentDialogAgreementBinding
import com.valneno.smileback.user.token.JDUserHelper

class JDConsultAppointmentAgreementDialog(
    context: Context,
    val vo: JDConsultAppointmentTypeData.IntakeTypeVo,
) : JDCenterBaseDialog(context) {

    init {
        val binding =
            JdConsultAppointmentDialogAgreementBinding.inflate(LayoutInflater.from(context))
        addContentView(binding.root)
        binding.title.text = vo.agreementName
        val content = vo.agreementContent
        // Null or empty content leaves the body blank. Otherwise the content's format specifiers
        // receive the user's name as their only argument, and that argument is null when no user
        // is returned.
        binding.content.text = if (content.isNullOrEmpty()) {
            null
        } else {
            val user = JDUserHelper.get.user()
            String.format(content, user?.name)
        }
    }
}
