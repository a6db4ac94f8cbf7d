package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.event.JDConsultRoomMatchStatusRefreshEvent
import com.open.qskit.rxBus.QSRxBus

internal object ObserveMatchStatusRefreshAction : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // Negative results post no refresh event; zero and above do.
        if (it >= 0) {
            QSRxBus.post(JDConsultRoomMatchStatusRefreshEvent())
        }
    }
}
