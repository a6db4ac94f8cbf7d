/*
 * Gives the purchased-course screens one suspend method per Retrofit endpoint, each unwrapping the
 * JDResponse through response() and dataOrNull(). Every method that returns data asserts it with
 * !!, so a reply without data throws NullPointerException into the calling coroutine. taskDone
 * alone discards the data.
 */
package com.valneno.module.course.detail.vm

import com.valneno.module.course.detail.bean.JDCourseBuyAfterTaskListData
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseHomework
import com.valneno.smileback.course.detail.model.JDCourseIntegralRank
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseDetailBuyAfterRepository {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null id sends the request
     * without it.
     */
    interface Api {
        @GET("/jcourse/v2/course/task/list")
        suspend fun taskList(
            @Query("course_id") courseId: String?,
        ): JDResponse<List<JDCourseBuyAfterTaskListData>>

        @GET("/jcourse/v2/course/catalogue/getTrial")
        suspend fun catalogueTrial(
            @Query("course_id") courseId: String?,
        ): JDResponse<List<JDCatalogue>>

        /**
         * The task id travels as a URL query parameter on this POST, which has no body.
         */
        @POST("/jcourse/v2/course/task/done")
        suspend fun taskDone(
            @Query("task_id") taskId: String?,
        ): JDResponse<Any>

        @GET("/jcourse/v2/course/detail/getHomeworkStatus")
        suspend fun getHomeworkStatus(
            @Query("course_id") courseId: String?,
        ): JDResponse<JDCourseBaseInfo>

        @GET("/jcourse/v1/chapter/homeworkList")
        suspend fun homeworkList(
            @Query("course_id") courseId: String?,
        ): JDResponse<List<JDCourseHomework>>

        @GET("/jcourse/v2/course/bulletin/integralRank")
        suspend fun integralRank(
            @Query("course_id") courseId: String?,
        ): JDResponse<JDCourseIntegralRank>
    }

    /**
     * The proxy is created once per repository instance, when the repository is constructed.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun taskList(
        courseId: String?,
    ): List<JDCourseBuyAfterTaskListData> {
        // A null data field here throws NullPointerException instead of returning an empty list.
        return api.taskList(courseId).response().dataOrNull()!!
    }

    suspend fun catalogueTrial(
        courseId: String?,
    ): List<JDCatalogue> {
        return api.catalogueTrial(courseId).response().dataOrNull()!!
    }

    suspend fun taskDone(
        taskId: String?,
    ) {
        // Null data is accepted here, unlike in the other methods, because the result is not used.
        api.taskDone(taskId).response().dataOrNull()
    }

    suspend fun getHomeworkStatus(
        courseId: String?,
    ): JDCourseBaseInfo {
        return api.getHomeworkStatus(courseId).response().dataOrNull()!!
    }

    suspend fun homeworkList(
        courseId: String?,
    ): List<JDCourseHomework> {
        return api.homeworkList(courseId).response().dataOrNull()!!
    }

    suspend fun integralRank(
        courseId: String?,
    ): JDCourseIntegralRank {
        return api.integralRank(courseId).response().dataOrNull()!!
    }
}
