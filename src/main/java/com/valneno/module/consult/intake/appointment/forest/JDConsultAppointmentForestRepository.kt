/*
 * Wraps a Retrofit interface for the appointment flow's four backend calls: choosing a target,
 * listing stores, committing a selection and fetching relationship text. Each public suspend
 * function builds its request, awaits the call, then unwraps the payload with
 * response().dataOrNull(). Callers get the data object directly. If dataOrNull returns null, the
 * non-null assertion throws instead of passing null on.
 */
package com.valneno.module.consult.intake.appointment.forest

import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentRelationshipInfo
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class JDConsultAppointmentForestRepository {

    interface Api {

        @POST("/capi/intake/selectTarget")
        suspend fun selectTarget(
            @Body params: Map<String, String?>
        ): JDResponse<JDConsultAppointmentForestObjectData>

        @POST("/capi/intake/selectStore")
        suspend fun selectStore(
            @Body params: Map<String, String?>
        ): JDResponse<JDConsultAppointmentForestStoreData>

        /**
         * Unlike the two map-based posts, this one sends the whole commit object as the body, and
         * it may be null.
         */
        @POST("/capi/intake/timeTable/select/new")
        suspend fun commitSelect(
            @Body info: JDConsultAppointmentForestCommitInfo?
        ): JDResponse<JDConsultAppointmentSuccessData>

        @GET("/capi/intake/relationship/desc")
        suspend fun relationshipDesc(): JDResponse<JDConsultAppointmentRelationshipInfo>
    }

    /**
     * The Api implementation is created once per repository instance, from the object that
     * JDNetwork.java() returns.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun selectTarget(
        progressId: String?,
        orderId: String?
    ): JDConsultAppointmentForestObjectData {
        // Both ids may be null. They become the two keys of the posted body map.
        val params = mapOf(
            "orderId" to orderId,
            "progressId" to progressId
        )
        // The same unwrap-and-assert pattern repeats in every method below, so any failure to get
        // data reaches the caller as an exception.
        return api.selectTarget(params).response().dataOrNull()!!
    }

    suspend fun selectStore(type: String?): JDConsultAppointmentForestStoreData {
        val params = mapOf(
            "type" to type
        )
        return api.selectStore(params).response().dataOrNull()!!
    }

    suspend fun commitSelect(info: JDConsultAppointmentForestCommitInfo?): JDConsultAppointmentSuccessData {
        return api.commitSelect(info).response().dataOrNull()!!
    }

    suspend fun relationshipInfo(): JDConsultAppointmentRelationshipInfo {
        return api.relationshipDesc().response().dataOrNull()!!
    }
}
