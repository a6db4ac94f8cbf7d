/*
 * Fetches a user's course tags and course list through a Retrofit interface that is built lazily
 * on first use. getCourseTag sends the tag and live-order requests together and copies the live
 * data into each tag before handing the result to the observer. getMyCourseList passes its filters
 * straight to the list request.
 */
package com.valneno.smileback.user.course

import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.course.model.MyCourseListBean
import com.valneno.smileback.user.course.model.MyCourseTagBean
import com.valneno.smileback.user.course.model.MyLiveCourseBean
import com.open.qskit.extension.io
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class JDMyCourseVM {

    private val api by lazy {
        JDNetwork.java().create(MyCourseApi::class.java)
    }

    fun getCourseTag(observer: JDObserver<MutableList<MyCourseTagBean>>) {
        val courseTag = api.courseTag().io()
        // Zip emits only after both requests have emitted, and an error in either request fails
        // the combined stream.
        val liveCourse = api.liveCourse().io()
        // Attach the live course data to every course tag
        val zipObservable = Observable.zip(courseTag, liveCourse, BiFunction<JDResponse<MutableList<MyCourseTagBean>>,
                JDResponse<MyLiveCourseBean>, JDResponse<MutableList<MyCourseTagBean>>> { courseTagResponse, liveCourseResponse ->
            liveCourseResponse.data?.let { live -> courseTagResponse.data?.forEach { it.live_data = live } }
            // If either data field is null, the tag response comes back unchanged, without
            // live_data set.
            courseTagResponse
        })
        zipObservable.task(observer)
    }

    fun getMyCourseList(course_tab: Int?, learn_status: Int?, order_param: Int?,
                        observer: JDObserver<MutableList<MyCourseListBean>>) {
        // desc is always sent as "1", and Retrofit leaves null filters out of the query.
        api.courseList(course_tab, "1", learn_status, order_param)
            .task(observer)
    }

    interface MyCourseApi {

        @GET("/jcourse/v1/userCourse/userCourseTag")
        fun courseTag(): Observable<JDResponse<MutableList<MyCourseTagBean>>>

        @POST("/lapi/v1/order/myOrders")
        fun liveCourse(): Observable<JDResponse<MyLiveCourseBean>>

        @GET("/jcourse/v1/userCourse/userCourseList")
        fun courseList(@Query("course_tab") course_tab: Int?,
                       @Query("desc") desc: String,
                       @Query("learn_status") learn_status: Int?,
                       @Query("order_param") order_param: Int?): Observable<JDResponse<MutableList<MyCourseListBean>>>
    }
}
