/*
 * After a successful live subscription it shows a confirmation toast, marks that live as
 * subscribed in the fragment's adapter and posts a JDLiveAppointmentEvent on the bus.
 */
package com.valneno.module.course.main

import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil

class SubscribeLiveSuccessCallback(private val fragment: JDCourseMainFragment) : (String?) -> Unit {
    override fun invoke(liveId: String?) {
        QSToastUtil.show("预约成功，请关注开播提醒")
        fragment.adapter.subscribeLive(liveId)
        QSRxBus.post(JDLiveAppointmentEvent(liveId))
    }
}
