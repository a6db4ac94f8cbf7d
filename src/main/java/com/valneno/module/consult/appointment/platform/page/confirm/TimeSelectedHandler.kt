package com.valneno.module.consult.appointment.platform.page.confirm

import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval

internal class TimeSelectedHandler(
    private val fragment: JDPlatformCounselingConfirmFragment,
) : Function3<ConsultShowTimeDay, ConsultTimeInterval, Int, Unit> {

    override fun invoke(showDay: ConsultShowTimeDay, interval: ConsultTimeInterval, type: Int) {
        // Type 2 maps to "video". Every other value maps to "direct".
        fragment.vm.counselingType = if (type == 2) "video" else "direct"
        // Type and interval are stored before onConsultTimeChanged is called.
        fragment.vm.changeInterval(interval)
        fragment.onConsultTimeChanged()

        fragment.trackHelper.trackButtonClick("commit_change_time")
        fragment.trackHelper.trackSelfActionClick(
            fragment.binding.layoutModifyTime,
            "选好了",
            null,
            "commit_change_time"
        )
    }

}
