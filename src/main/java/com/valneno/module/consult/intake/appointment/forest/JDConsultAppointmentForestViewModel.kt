/*
 * Each public method hands one repository call to execute together with its own UiStateLiveData,
 * which receives that call's outcome for observers. The four requests (consult targets, store
 * selection, appointment commit, relationship info) share no state, except that a successful store
 * selection is also kept in storeData. The methods need no set order, though commitSelect
 * presumably relies on values the user picked from the earlier results.
 */
package com.valneno.module.consult.intake.appointment.forest

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentRelationshipInfo
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.retry
import kotlinx.coroutines.delay

class JDConsultAppointmentForestViewModel : ViewModel() {

    private val repository = JDConsultAppointmentForestRepository()

    val detailLiveData = UiStateLiveData<JDConsultAppointmentForestObjectData>()

    /**
     * 咨询对象，失败时间隔 1 秒重试
     */
    fun detail(progressId: String?, orderId: String?) = execute(detailLiveData) {
        // The lambda gets the attempt index. An index of 0 sends the request at once, and any
        // larger index waits before calling selectTarget again.
        retry(2) { retry ->
            if (retry > 0) delay(1000)
            repository.selectTarget(progressId, orderId)
        }
    }

    val storeLiveData = UiStateLiveData<JDConsultAppointmentForestStoreData>()

    /**
     * This holds the latest store result that came back, so callers can read it without observing
     * storeLiveData. It stays null until the first call succeeds, and a failed call leaves the
     * previous value in place.
     */
    var storeData: JDConsultAppointmentForestStoreData? = null

    /**
     * 选分店
     */
    fun selectStore(type: String?) = execute(storeLiveData) {
        // apply returns the same object, so it still reaches storeLiveData through execute while
        // also being cached.
        repository.selectStore(type).apply { storeData = this }
    }

    val commitLiveData = UiStateLiveData<JDConsultAppointmentSuccessData>()

    /**
     * 立即预约
     */
    fun commitSelect(info: JDConsultAppointmentForestCommitInfo) = execute(commitLiveData) {
        repository.commitSelect(info)
    }

    /**
     * This property shares its name with the relationshipInfo() function below. Kotlin accepts
     * this because one is a property and the other a function.
     */
    val relationshipInfo = UiStateLiveData<JDConsultAppointmentRelationshipInfo>()

    /**
     * 关系信息
     */
    fun relationshipInfo() = execute(relationshipInfo) {
        repository.relationshipInfo()
    }
}
