/*
 * Reports a batch of learning-progress entries in one POST, with the list placed under the
 * "progress_list" key.
 */
package com.valneno.module.course.detail.vm

import com.valneno.module.course.detail.bean.JDCourseLearnProgressData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCourseDetailRepository {

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/progress/batchUpdate")
        suspend fun reportLearnProgress(@Body body: Map<String, List<JDCourseLearnProgressData>>): JDResponse<Any>
    }

    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Unlike the intro repository, the response(...) result is returned without unwrapping its
     * data. An empty list is still sent.
     */
    suspend fun reportLearnProgress(list: List<JDCourseLearnProgressData>) = response(
        api.reportLearnProgress(mapOf("progress_list" to list))
    )

}
