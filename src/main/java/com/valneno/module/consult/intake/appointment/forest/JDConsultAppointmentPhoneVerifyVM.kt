/*
 * Checks a phone number against the intake relationship endpoint and exposes the result as UI
 * state. The ViewModel passes the number to Repository, which calls the Retrofit Api built from
 * JDNetwork and unwraps the payload. execute wraps that suspend call in a UiStateLiveData for
 * observers.
 */
package com.valneno.module.consult.intake.appointment.forest

import androidx.lifecycle.ViewModel
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Query

class JDConsultAppointmentPhoneVerifyVM : ViewModel() {
    interface Api {
        @GET("/capi/intake/relationship/checkPhone")
        suspend fun verifyPhone(@Query("phone") phone: String): JDResponse<AppointmentPhoneVerifyResponse>
    }

    class Repository {
        private val api = JDNetwork.java().create(Api::class.java)
        suspend fun verifyPhone(phone: String): AppointmentPhoneVerifyResponse {
            // A response with no data makes !! throw a NullPointerException here rather than
            // return null.
            return response(api.verifyPhone(phone)).dataOrNull()!!
        }
    }

    private val repository = Repository()
    fun verifyPhone(phone: String): UiStateLiveData<AppointmentPhoneVerifyResponse> = execute {
        repository.verifyPhone(phone)
    }
}
