/*
 * Loads the user's course favourites page by page and sends collect or uncollect events, using a
 * Retrofit interface built from JDNetwork.java(). The course and courseCollect methods each put
 * their arguments in a JSON map body and post it. A response whose success() is false becomes an
 * ApiResponseException carrying its code, message and data. Otherwise the data is returned.
 * courseCancel is courseCollect with collect fixed to false.
 */
package com.valneno.module.mine.collect.repository

import com.valneno.module.mine.collect.model.JDMineCollectPageList
import com.valneno.module.mine.collect.model.JDMineCourseCollectData
import com.valneno.smileback.course.detail.model.JDCourseCollectResult
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.ApiResponseException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDMineCollectRepository {

    /**
     * Built once per repository instance and reused by every call on it.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    suspend fun course(page: Int, pageSize: Int = 15): JDMineCollectPageList<JDMineCourseCollectData> {
        // For page 2 this sends {"pageReqBean":{"currPage":2,"pageSize":15}}.
        val body = mapOf("pageReqBean" to mapOf("currPage" to page, "pageSize" to pageSize))
        val response = api.course(body)
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        // A successful response with null data fails here with a NullPointerException from !!.
        return response.data()!!
    }

    suspend fun courseCancel(courseId: String, favourableType: Int): JDCourseCollectResult {
        return courseCollect(courseId, favourableType, false)
    }

    suspend fun courseCollect(courseId: String, favourableType: Int, collect: Boolean): JDCourseCollectResult {
        // The course id goes in favourableId, and eventType is the string "1" to collect or "0" to
        // cancel.
        val body = mapOf("favourableType" to favourableType, "favourableId" to courseId, "eventType" to if (collect) "1" else "0")
        val response = api.courseCollect(body)
        if (!response.success()) {
            throw ApiResponseException(response.code(), response.message(), response.data())
        }
        return response.data()!!
    }

    /**
     * Keeps Kotlin from emitting wildcard types such as Map<String, ? extends Object> in the Java
     * signatures that Retrofit inspects.
     */
    @JvmSuppressWildcards
    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/common/favourites/getcrsfavouritelist")
        suspend fun course(@Body body: Map<String, Any>): JDResponse<JDMineCollectPageList<JDMineCourseCollectData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/common/favourites/submit")
        suspend fun courseCollect(@Body body: Map<String, Any>): JDResponse<JDCourseCollectResult>

    }

}
