/*
 * Loads the testing hall popup into popupLiveData and reports its closing to the server through
 * ApiS.
 */
package com.valneno.module.testing.hall

import androidx.lifecycle.ViewModel
import com.valneno.smileback.net.ApiS
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDTestingHallViewModel : ViewModel() {

    val popupLiveData = UiStateLiveData<JDTestingHallPopupData>()

    fun refreshPopup() {
        execute(popupLiveData) {
            ApiS.get(
                "/jops/operation/v1/homePopup",
                JDTestingHallPopupData::class.java,
                mapOf("page" to "testing_hall")
            ).data()
        }
    }

    /**
     * bannerId is read from the last loaded popup, so if refreshPopup has not delivered one yet,
     * the posted map carries null.
     */
    fun closePopup() {
        execute {
            ApiS.post(
                "/jops/operation/v1/setFloatLayerClose",
                Unit::class.java,
                mapOf("bannerId" to popupLiveData.value?.floatInfo?.bannerId)
            )
        }
    }
}
