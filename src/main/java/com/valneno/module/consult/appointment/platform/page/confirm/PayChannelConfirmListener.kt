package com.valneno.module.consult.appointment.platform.page.confirm

import android.app.Dialog
import com.valneno.module.consult.pay.entity.JDSelectPayInfo

internal class PayChannelConfirmListener(
    private val fragment: JDPlatformCounselingConfirmFragment,
) : Function2<JDSelectPayInfo?, Dialog, Unit> {

    /**
     * Creates the order with the chosen info, which may be null. The dialog closes after that.
     */
    override fun invoke(info: JDSelectPayInfo?, dialog: Dialog) {
        fragment.createOrder(info)
        dialog.dismiss()
    }

}
