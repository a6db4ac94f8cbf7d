/*
 * Wraps two POST calls to the mood API, each sending a one-key JSON map through an Api proxy built
 * from JDNetwork. record fetches one month's data by showTime and unwraps it. delete returns the
 * raw response for the caller to inspect.
 */
package com.valneno.module.mood.calendar

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMoodCalendarRepository {

    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun record(showTime: String?): JDMoodCalendarData {
        val params = mapOf("showTime" to showTime)
        // The !! throws when the response carries no data, so the caller gets a failure instead of
        // null.
        return response(api.record(params)).dataOrNull()!!
    }

    suspend fun delete(id: String?): JDResponse<Any> {
        val params = mapOf("id" to id)
        return response(api.delete(params))
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/record")
        suspend fun record(@Body params: Map<String, String?>): JDResponse<JDMoodCalendarData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/v2/delete")
        suspend fun delete(@Body params: Map<String, String?>): JDResponse<Any>
    }
}
