/*
 * Calls two course-evaluation endpoints: a GET for the header data and a JSON POST for paged
 * evaluation lists, each passing its result to the caller's JDObserver through task. Before a page
 * reaches the observer, the old_id of each record is sent to a member-status lookup. The answers
 * are added to memberHelper, which is exposed so a list adapter can read member tags when it binds
 * rows.
 */
package com.valneno.module.course.evaluate

import com.valneno.module.course.evaluate.model.JDCourseEvaluatePageData
import com.valneno.module.course.evaluate.model.JDCourseEvaluateTopData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseEvaluateVM {

    interface Api {
        @GET("jcourse/v2/course/evaluate/init")
        fun init(@Query("course_id") course_id: String?): Observable<JDResponse<JDCourseEvaluateTopData>>

        @Headers("Content-type:application/json;charset=UTF-8")//请求头，@Body的内容必须是json的
        @POST("jcourse/v2/course/evaluate/page")
        fun pageList(@Body map: MutableMap<String, Any>): Observable<JDResponse<JDPageData<JDCourseEvaluatePageData>>>
    }

    private val api = JDNetwork.java().create(JDCourseEvaluateVM.Api::class.java)
    val memberHelper = JDMemberTagView.JDMemberTagHelper()

    fun init(course_id: String?, observer: JDObserver<JDCourseEvaluateTopData>) {
        api.init(course_id).task(observer)
    }

    fun pageList(
        course_id: String,
        page: Int,
        tags: List<String>? = null,
        type: Int,
        observer: JDObserver<JDPageData<JDCourseEvaluatePageData>>
    ) {
        // The page size is fixed at 10, and current carries the page number passed in.
        val params = mutableMapOf<String, Any>(
            "course_id" to course_id,
            "current" to page,
            "page_size" to 10,
            "type" to type
        )
        // tags is added only when non-null, so an empty list is still sent.
        tags?.apply { params["tags"] = this }
        api.pageList(params).doOnNext {
            // This runs inside doOnNext, before the observer sees the page, so member status is
            // stored before rows bind. mapNotNull skips records without an old_id, and a null data
            // or records passes null to the lookup.
            memberHelper.addStatus(JDMemberCenterRepository().usersStatusBlocking(it.data?.records?.mapNotNull { it.old_id }))
        }.task(observer)
    }
}
