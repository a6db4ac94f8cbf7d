/*
 * Backs the appointment success screen with two loads. afterBaseForm fetches the success data
 * through a Retrofit API and a small repository, and posts the result to the LiveData returned by
 * getSuccessData. loadCMIntroduction hands back its result through its return value instead of
 * successData.
 */
package com.valneno.module.consult.intake.appointment.intake

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.center.room.JDConsultCMIntroductionRepository
import com.valneno.module.consult.center.room.bean.JDConsultCMIntroductionData
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET

class JDConsultIntakeAppointmentSuccessVM : ViewModel() {

    interface Api {
        @GET("/capi/intake/afterBaseForm/get")
        suspend fun afterBaseForm(): JDResponse<JDConsultAppointmentSuccessData>
    }

    class Repository {
        /**
         * The Retrofit service is built on the first request, not when the repository is created.
         */
        private val api by lazy { JDNetwork.java().create(Api::class.java) }

        suspend fun afterBaseForm(): JDConsultAppointmentSuccessData {
            // If the response carries no data, the !! throws NullPointerException inside the
            // execute block.
            return response(api.afterBaseForm()).dataOrNull()!!
        }
    }

    private val repository = Repository()
    private val successData = UiStateLiveData<JDConsultAppointmentSuccessData>()
    fun getSuccessData() = successData

    fun afterBaseForm(){
        execute(successData) {
            repository.afterBaseForm()
        }
    }

    /**
     * Created on the first loadCMIntroduction call, with no locking, so first use is expected from
     * one thread.
     */
    private val cmIntroductionRepository by lazy(LazyThreadSafetyMode.NONE) { JDConsultCMIntroductionRepository() }
    fun loadCMIntroduction(cmId: String) : UiStateLiveData<JDConsultCMIntroductionData?> {
        return execute {
            cmIntroductionRepository.cmIntroduction(cmId)
        }
    }
}
