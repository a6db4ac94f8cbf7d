/*
 * Wraps two Retrofit endpoints in suspend calls: type() loads the appointment types with page_type
 * left null, and received() posts a coupon template id.
 */
package com.valneno.module.consult.intake.appointment.type

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDConsultAppointmentRepository {
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun type(): JDConsultAppointmentTypeData {
        return api.type(null).response().dataOrNull()!!
    }

    suspend fun received(templateId: String?) {
        // The data is thrown away; the !! only turns a missing payload into a thrown exception,
        // which callers must handle.
        api.received(templateId).response().dataOrNull()!!
    }

    interface Api {
        @GET("/capi/intake/type/select")
        suspend fun type(@Query("page_type") page_type: String?): JDResponse<JDConsultAppointmentTypeData>

        @POST("/capi/intake/distribute/coupon")
        suspend fun received(@Query("templateId") templateId: String?): JDResponse<Any>
    }
}
