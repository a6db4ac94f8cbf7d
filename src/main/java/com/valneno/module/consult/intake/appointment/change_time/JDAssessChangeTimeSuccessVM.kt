/*
 * Fetches intake details after an appointment time change: intakeInfo hands a repository call to
 * execute, which reports the result through liveData. The repository sends progressId and orderId
 * as query parameters to a GET endpoint and unwraps the JDResponse, and the !! makes a missing
 * data value throw inside the execute block.
 */
package com.valneno.module.consult.intake.appointment.change_time

import androidx.lifecycle.ViewModel

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET
import retrofit2.http.Query

class JDAssessChangeTimeSuccessVM : ViewModel() {
    val liveData = UiStateLiveData<JDAssessChangeTimeSuccessData>()
    
    private val repository = Repository()
    class Repository {
        private val api = JDNetwork.java().create(Api::class.java)
        suspend fun intakeInfo(
            progressId: String?,
            orderId: String?,
        ): JDAssessChangeTimeSuccessData = response(api.intakeInfo(progressId, orderId)).dataOrNull()!!
    }
    
    interface Api {
        /**
         * Retrofit leaves out any query parameter whose value is null, so either id may be absent
         * from the request.
         */
        @GET("/capi/intake/timeTable/intakeInfo")
        suspend fun intakeInfo(
            @Query("progressId") progressId: String?,
            @Query("orderId") orderId: String?,
        ): JDResponse<JDAssessChangeTimeSuccessData>
    }
    
    fun intakeInfo(
        progressId: String?,
        orderId: String?,
    ) {
        execute(this, liveData) { repository.intakeInfo(progressId, orderId) }
    }
    
}
