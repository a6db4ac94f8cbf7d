/*
 * Fetches a course's intro page data and the current user's favourite status for it through a
 * Retrofit interface created from JDNetwork.java(). Each suspend wrapper passes the raw JDResponse
 * to response(...) and unwraps dataOrNull() with !!, so a missing payload throws instead of
 * returning null.
 */
package com.valneno.module.course.detail.vm

import com.valneno.module.course.detail.bean.JDCourseDetailIntroData
import com.valneno.smileback.course.detail.model.JDCourseCollectStatus
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseDetailIntroRepository {

    interface Api {

        @GET("/jcourse/v2/course/intro/pageInfo")
        suspend fun pageInfo(
            @Query("course_id") courseId: String,
        ): JDResponse<JDCourseDetailIntroData>


        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/common/favourites/status")
        suspend fun collectStatus(@Body body: Map<String, String>)
        : JDResponse<JDCourseCollectStatus>

    }

    /**
     * Created once per repository instance and reused by both wrappers.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun pageInfo(courseId: String) = response(
        api.pageInfo(courseId)
    ).dataOrNull()!!

    /**
     * The request body is a fixed favourableType of "1" plus the course id as favourableId.
     */
    suspend fun collectStatus(courseId: String) = response(
        api.collectStatus(mapOf("favourableType" to "1", "favourableId" to courseId))
    ).dataOrNull()!!

}
