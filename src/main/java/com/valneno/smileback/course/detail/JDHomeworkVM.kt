/*
 * Loads a chapter's homework page and sends likes for homework comments through a Retrofit service
 * built from JDNetwork. Before a page reaches the observer, the old_id of each record is
 * collected, the member status for those ids is fetched, and the result is added to memberHelper,
 * so views reading the helper have statuses for that page's records.
 */
package com.valneno.smileback.course.detail

import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.course.detail.model.JDHomeworkData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal class JDHomeworkVM {

    /**
     * Built on first access, so no service is created until the first request.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {

        @GET("/jcourse/v1/homework/page")
        fun homeworkList(@Query("chapter_id") id: String?, @Query("current") current: Int, @Query("page_size") pageSize: Int): Observable<JDResponse<JDHomeworkData>>

        @POST("/jcourse/v1/homework_comment/like")
        fun favour(@Query("user_txt_id") id: String?): Observable<JDResponse<Any?>>
    }

    fun homeworkList(chapter_id: String?, current: Int, observer: JDObserver<JDHomeworkData>) {
        // Page size is fixed at 15; current picks the page.
        api.homeworkList(chapter_id, current, 15)
                .doOnNext {
                    // Records without old_id are left out of the lookup; if data or records is
                    // null, null is passed on.
                    val oldIds = it.data?.records?.mapNotNull { homework -> homework.old_id }
                    // Runs inside doOnNext, so this page is not delivered to the observer until
                    // the call returns, and an exception thrown here reaches the stream as an
                    // error.
                    val statusMap = JDMemberCenterRepository().usersStatusBlocking(oldIds)
                    memberHelper.addStatus(statusMap)
                }
                .task(observer)
    }

    /**
     * 点赞
     */
    fun favour(id: String?, observer: JDObserver<Any?>) {
        api.favour(id).task(observer)
    }

    /**
     * Shared across calls, so each loaded page adds its statuses to the same helper.
     */
    val memberHelper = JDMemberTagView.JDMemberTagHelper()
}
