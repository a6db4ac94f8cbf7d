/*
 * Fetches the mood tag groups from the server through a Retrofit interface created from
 * JDNetwork's client, and turns the wrapped response into either a plain list or a thrown
 * exception.
 */
package com.valneno.module.mood.tag

import com.valneno.module.mood.common.JDMoodTagGroup
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMoodTagRepository {
    private val api: Api = JDNetwork.java().create(Api::class.java)

    suspend fun tags(): List<JDMoodTagGroup> {
        val response = api.tags()
        // A success with no tagSortBeans yields an empty list; a failure is thrown as
        // ApiResponseException carrying the response code, message and data.
        return if (response.success()) {
            response.data()!!.tagSortBeans ?: emptyList()
        } else {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
    }

    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/mood/tags")
        suspend fun tags(): JDResponse<JDMoodTagData>
    }
}
