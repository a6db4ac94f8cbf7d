package com.valneno.module.consult.center.room

import android.content.Context
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantStatusData

internal class AddConsultantSlotAction(
    private val fragment: JDConsultRoomFragment,
    private val consultantId: String,
    private val statusData: JDConsultantStatusData,
    private val consultant: JDConsultRoomDataV5.RecommendConsultant,
    private val mContext: Context
) : Function3<ConsultShowTimeDay, ConsultTimeInterval, Int, Unit> {
    /**
     * Receives the picked day, interval and type; the type later picks video for 2, direct
     * otherwise.
     */
    override fun invoke(day: ConsultShowTimeDay, interval: ConsultTimeInterval, type: Int) {
        // The check action or the error action closes this loading dialog.
        fragment.showLoadingDialog()
        fragment.consultVM.checkTimeAndStatus(
            consultantId, interval.id,
            AddConsultantCheckAction(fragment, statusData, interval, day, type, consultant, mContext, consultantId),
            AddConsultantErrorAction(fragment)
        )
    }
}
