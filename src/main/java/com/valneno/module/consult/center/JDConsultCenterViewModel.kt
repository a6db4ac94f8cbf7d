/*
 * Supplies popup state for a consult screen: refreshPopup feeds the repository's "consult_group"
 * popup result into popupLiveData, and closePopup and closeArchivesPop send close requests through
 * the popup and room repositories.
 */
package com.valneno.module.consult.center

import androidx.lifecycle.ViewModel
import com.valneno.module.app.repository.popup.JDAppPopupData
import com.valneno.module.app.repository.popup.JDAppPopupRepository
import com.valneno.module.consult.center.room.JDConsultRoomRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultCenterViewModel : ViewModel() {

    val popupLiveData = UiStateLiveData<JDAppPopupData?>()

    fun refreshPopup() {
        execute(popupLiveData) {
            JDAppPopupRepository.refreshPopup("consult_group")
        }
    }

    fun closePopup(bannerId: String?) {
        execute {
            JDAppPopupRepository.closePopup(bannerId)
        }
    }

    /**
     * Unlike closePopup, this hands its own live data back so the caller can observe the close
     * result.
     */
    fun closeArchivesPop(): UiStateLiveData<Any?> = execute {
        roomRepository.closeMessagePop()
    }

    private val roomRepository = JDConsultRoomRepository()

}
