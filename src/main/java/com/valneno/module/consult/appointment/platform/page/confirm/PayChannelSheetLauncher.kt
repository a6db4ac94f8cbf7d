package com.valneno.module.consult.appointment.platform.page.confirm

import com.valneno.module.consult.pay.JDPlatformConsultPayChannelSheet
import com.valneno.module.consult.pay.entity.JDPayChannelData

internal class PayChannelSheetLauncher(
    private val fragment: JDPlatformCounselingConfirmFragment,
    private val payAmount: Long,
    private val couponDiscountAmount: Long,
) : Function1<JDPayChannelData, Unit> {

    override fun invoke(payChannelData: JDPayChannelData) {
        // Throws if the fragment has no context when the channel data arrives.
        val currentContext = fragment.context!!
        // Confirming in the sheet creates the order through PayChannelConfirmListener.
        JDPlatformConsultPayChannelSheet(
            currentContext,
            payAmount,
            couponDiscountAmount,
            payChannelData,
            PayChannelConfirmListener(fragment)
        ).show()
    }

}
