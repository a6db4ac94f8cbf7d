/*
 * Loads the data behind the course list: the category and school filters, plus paged course lists
 * merged with icon data and member status. Each request comes from the Retrofit Api interface
 * built on JDNetwork's Java client and is handed to a JDObserver through task. getCourseList runs
 * the list, the icon request and, while unknown, the member status on io and zips them together.
 * The observer therefore receives the list response only after all of them have emitted.
 * memberStatus is shared by every call on the same instance.
 */
package com.valneno.smileback.course.list

import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.course.list.model.JDCourseCategory
import com.valneno.smileback.course.list.model.JDCourseIcon
import com.valneno.smileback.course.list.model.JDCourseListData
import com.valneno.smileback.course.list.model.JDCourseSchool
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseListVM {

    private val api = JDNetwork.java().create(Api::class.java)

    fun getCategory(observer: JDObserver<List<JDCourseCategory>>) {
        api.category().task(observer)
    }

    fun getSchool(observer: JDObserver<List<JDCourseSchool>>) {
        api.school().task(observer)
    }

    /**
     * Set from the status response's data. It stays null while the status call fails or returns no
     * data, so each later page load asks for it again.
     */
    private var memberStatus: JDMemberCenterStatusData? = null

    fun getCourseList(
        category_key: String,
        current: Int,
        school_key: String,
        observer: JDObserver<JDCourseListData>
    ) {
        // The icon request is zipped without error handling, so if it fails the whole list load
        // fails.
        val iconObserver = api.icon().io()
        // The page size is fixed at 10, and current is sent unchanged as the page number.
        val listObserver = api.list(category_key, current, 10, school_key, "list").io()
        // Member status is fetched only until it is known; without it member flags are cleared
        (if (memberStatus == null) {
            // Zipping makes the list wait for the status call. onErrorReturnItem turns a failed
            // status call into Unit, so the list still gets through.
            listObserver.zipWith(
                api.status().io()
                    .map<Any> {
                        memberStatus = it.data
                        Unit
                    }
                    .onErrorReturnItem(Unit),
                { listResponse, _ ->
                    listResponse
                })
        } else {
            listObserver
        }).zipWith(iconObserver, { listResponse, iconResponse ->
            val notShow = memberStatus?.ifShow != true
            // If data or records is null, nothing is looped over. Every record gets the same icon
            // object.
            for (list in listResponse.data?.records ?: emptyList()) {
                list.icon = iconResponse.data
                if (notShow) {
                    list.member_set = "0"
                }
            }
            listResponse
        }).task(observer)
    }

    interface Api {

        @GET("/jcourse/v1/course/index/category")
        fun category(): Observable<JDResponse<List<JDCourseCategory>>>

        @GET("/jcourse/v1/course/index/school")
        fun school(): Observable<JDResponse<List<JDCourseSchool>>>

        @GET("/jcourse/v1/course/index/page")
        fun list(
            @Query("category_key") category_key: String,
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int,
            @Query("school_key") school_key: String,
            @Query("source") source: String,
        ): Observable<JDResponse<JDCourseListData>>

        @GET("/jcourse/v1/course/index/icon")
        fun icon(): Observable<JDResponse<JDCourseIcon>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        fun status(): Observable<JDResponse<JDMemberCenterStatusData>>
    }
}
