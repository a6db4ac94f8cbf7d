package com.valneno.module.consult.appointment.platform.page.confirm

import android.content.Context
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.showToast

internal class ShowTimeSelectorStatusHandler(private val fragment: JDPlatformCounselingConfirmFragment, private val context: Context) : (JDConsultantStatusData?) -> Unit {

    override fun invoke(it: JDConsultantStatusData?) {
        // A null status also lands in the outer else: the page shows a toast and closes the host
        // activity instead of opening the selector.
        if (it?.receive_new_visitor == true) {
            if (it.open_time == true) {
                val video = it.counseling_type?.isSupportVideo() == true
                val offline = it.counseling_type?.isSupportOffline() == true
                // If neither video nor offline is supported, this still yields "offline", the same
                // as offline-only.
                val counselingType = if (video && offline) {
                    "offlineOrVideo"
                } else if (video) {
                    "video"
                } else {
                    "offline"
                }
                val first = fragment.vm.firstLiveData.value
                val timeInterval = first?.timeInterval
                val defaultCounselingType = if (fragment.vm.counselingType == "direct") {
                    "offline"
                } else {
                    "video"
                }
                // Preselects the day and interval that match the interval id already chosen. If
                // nothing matches, current is null and the selector opens without a preselection.
                val current = fragment.timeVm.getTimeDayAndIntervalForId(it.timeData, timeInterval?.id)
                JDConsultantTimeSelector(context, counselingType, it.timeData, defaultCounselingType,
                        current?.first, current?.second, TimeSelectedHandler(fragment),
                        false, TimeSelectorCloseHandler(fragment), fragment.trackHelper).show()
            } else {
                fragment.showToast("该咨询师本周预约已满")
                fragment.activity?.dismiss()
            }
        } else {
            fragment.showToast("该咨询师暂不接新来访")
            fragment.activity?.dismiss()
        }
    }
}
