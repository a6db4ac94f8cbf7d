/*
 * Holds the page keys sent to the banner endpoint and exposes RxJava Observables over a Retrofit
 * API built from JDNetwork.web(). banner returns the API Observable unchanged, while the two
 * reminder calls pass through the io() extension before returning. Callers subscribe and read each
 * JDResponse themselves.
 */
package com.valneno.smileback.main.main

import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

object JDMainVM {

    const val PAGE_HOME = "index"
    const val PAGE_FIND_CONSULTANT = "find_consultant"

    //课程中心banner
    const val PAGE_COURSE = "course"

    //直播频道
    const val PAGE_LIVE_CHANNEL = "live"

    //我
    const val PAGE_MINE = "mine"

    //消息
    const val PAGE_MESSAGE = "message"

    // 咨询
    const val PAGE_CONSULTATION = "consultation"

    // 热线
    const val PAGE_HOT_LINE = "hotLine"

    // 首页浮窗
    const val PAGE_HOME_ADVERT = "home_advert"

    // 首页弹窗
    const val PAGE_HOME_OPS = "index_pop"

    // 看顾问说话
    const val PAGE_CONSULTANT_SAID = "consultant_said"

    private val api = JDNetwork.web().create(Api::class.java)

    /**
     * Sends the key as a JSON body of the form {"page": page}, so PAGE_HOME gives page "index";
     * unlike the reminder calls, io() is not applied here.
     */
    fun banner(page: String): Observable<JDResponse<JDHomeBannerData>> {
        val map = mapOf("page" to page)
        return api.homeBanner(map)
    }


    //新用户引导
    fun newUserReminder(): Observable<JDResponse<JDCourseNewUserData>> {
        return api.newUserReminder().io()
    }

    //关闭
    fun closeReminder(showBar: String): Observable<JDResponse<Any>> {
        // showBar is sent as the show_bar query parameter of a GET request.
        return api.closeReminder(showBar).io()
    }

    interface Api {
        /**
         * Same path and JSON header as the banner call in JDMainRepository, but this one returns
         * an Observable instead of suspending.
         */
        @POST("/xapi/posts/api/banner/info")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun homeBanner(@Body map: Map<String, String>): Observable<JDResponse<JDHomeBannerData>>

        ///jcourse/v1/course/newUserReminder
        @GET("/jcourse/v1/course/newUserReminder")
        fun newUserReminder(): Observable<JDResponse<JDCourseNewUserData>>

        // /jcourse/v1/course/closeReminder
        @GET("/jcourse/v1/course/closeReminder")
        fun closeReminder(@Query("show_bar")showBar: String): Observable<JDResponse<Any>>
    }

}
