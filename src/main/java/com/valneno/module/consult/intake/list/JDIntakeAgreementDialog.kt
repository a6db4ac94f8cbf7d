/*
 * Shows one intake type's agreement in a centered dialog. The constructor inflates the layout,
 * adds it as the dialog's content, sets the title from agreementName and fills the body from
 * agreementContent.
 */
package com.valneno.module.consult.intake.list

import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.consult.intake.list.bean.JDConsultIntakeSelectData
import com.valneno.smileback.databinding.DialogIntakeAgreementBinding
import com.valneno.smileback.user.token.JDUserHelper

class JDIntakeAgreementDialog(
    context: Context,
    val vo: JDConsultIntakeSelectData.IntakeTypeVo
) : JDCenterBaseDialog(context) {

    init {
        DialogIntakeAgreementBinding.inflate(LayoutInflater.from(context)).apply {
            root.also { addContentView(it) }
            title.text = vo.agreementName
            vo.agreementContent.also {
                // A null or empty template clears the body instead of being formatted. If no user
                // is available, format gets a null argument, and a %s placeholder then prints
                // "null".
                if (it.isNullOrEmpty()) {
                    content.text = null
                } else {
                    // The agreement text is a format template filled with the current user's name
                    content.text =
                        it.format(JDUserHelper.get.user()?.name)
                }
            }
        }
    }

}
