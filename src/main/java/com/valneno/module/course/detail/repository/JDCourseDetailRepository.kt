/*
 * Sends a batch of course learning-progress records to the backend and returns the response only
 * when it reports success.
 */
package com.valneno.module.course.detail.repository

import com.valneno.module.course.detail.bean.JDCourseLearnProgressData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCourseDetailRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun reportLearnProgress(
        list: MutableList<JDCourseLearnProgressData>
    ): JDResponse<Any> {
        // The list is wrapped under the key "progress_list", so the JSON body is one object
        // holding the whole array.
        val map = mapOf("progress_list" to list)
        val response = api.reportLearnProgress(map)
        // An unsuccessful reply becomes an ApiResponseException that carries its code, its message
        // and the response itself.
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response)
        }
        return response
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST(value = "/jcourse/v1/progress/batchUpdate")
        suspend fun reportLearnProgress(
            @Body body: Map<String, MutableList<JDCourseLearnProgressData>>,
        ): JDResponse<Any>
    }
}
