/*
 * Wraps the homework endpoints of a Retrofit API built from JDNetwork in suspend calls that unwrap
 * each JDResponse to its data. Every call goes through response(...).dataOrNull()!!, so a null
 * result throws a NullPointerException in the calling coroutine instead of returning null.
 */
package com.valneno.module.course.homework.viewmodel

import com.valneno.module.course.homework.model.JDCourseDoHomeworkAnswerData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkCommitData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkMineData
import com.valneno.module.course.homework.model.JDCourseDoHomeworkQAData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseDoHomeworkRepository {

    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * for_edit defaults to false; Retrofit leaves out a null query value, so passing null for
     * either argument drops that parameter from the request.
     */
    suspend fun homeworkQA(chapter_id: String?, for_edit: Boolean? = false) = response(api.homeworkQA(chapter_id, for_edit)).dataOrNull()!!

    suspend fun sign() = response(api.sign()).dataOrNull()!!

    suspend fun answer(data: JDCourseDoHomeworkCommitData?) = response(api.answer(data)).dataOrNull()!!

    suspend fun mine(chapter_id: String?) = response(api.mine(chapter_id)).dataOrNull()!!

    interface Api {
        @GET("/jcourse/v1/homework/questions")
        suspend fun homeworkQA(@Query("chapter_id") chapter_id: String?, @Query("for_edit") for_edit: Boolean?): JDResponse<JDCourseDoHomeworkQAData>

        /**
         * The payload is typed only as Any, so callers must cast or parse it themselves.
         */
        @GET("/jcourse/v1/homework/cos/upload/sign/app")
        suspend fun sign(): JDResponse<Any>

        @POST("/jcourse/v1/homework/answer")
        suspend fun answer(@Body data: JDCourseDoHomeworkCommitData?): JDResponse<JDCourseDoHomeworkAnswerData>

        @GET("/jcourse/v1/homework/mine")
        suspend fun mine(@Query("chapter_id") chapter_id: String?): JDResponse<JDCourseDoHomeworkMineData>
    }
}
