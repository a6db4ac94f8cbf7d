/*
 * Wraps the homework endpoints in a Retrofit interface and hands each request, with the caller's
 * observer, to task. The list activity calls homeworkList with its own page counter.
 */
package com.valneno.smileback.module.course

import com.valneno.smileback.base.BaseVM
import com.valneno.smileback.module.course.model.JDHomeworkData
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDHomeworkVM : BaseVM() {
    /**
     * Retrofit implementation of Api, built from the client that API_CLIENT2 returns.
     */
    private val api = API_CLIENT2().create(Api::class.java)

    interface Api {
        @GET("/jcourse/v1/homework/page")
        fun homeworkList(
            @Query("chapter_id") id: String?,
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int
        ): Observable<JDResponse<JDHomeworkData>>

        // The id goes as a query parameter on this POST, not in a request body.
        @POST("/jcourse/v1/homework_comment/like")
        fun favour(
            @Query("user_txt_id") id: String?
        ): Observable<JDResponse<Any?>>
    }

    /**
     * The page size is fixed at 15. current is sent as given, and the list activity starts it from
     * 1.
     */
    fun homeworkList(chapter_id: String?, current: Int, observer: JDObserver<JDHomeworkData>) {
        task(api.homeworkList(chapter_id, current, 15), observer)
    }

    fun favour(id: String?, observer: JDObserver<Any?>) {
        task(api.favour(id), observer)
    }
}
