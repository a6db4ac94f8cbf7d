/*
 * Exposes two flash-sale requests for a course: each public method calls the matching Api endpoint
 * with the given id and passes the resulting Observable to task together with the caller's
 * JDObserver.
 */
package com.valneno.smileback.course.college

import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class JDCourseCollegeVM {

    /**
     * The Retrofit proxy is built lazily, so it is created only when the first request is made.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }

    interface Api {
        @GET("/jcourse/v1/course/flashSale/check")
        fun checkFlash(@Query("id") id: String?): Observable<JDResponse<Any>>

        @GET("/jcourse/v1/course/flashSale/refresh/{id}")
        fun refreshItem(@Path("id") id: String?): Observable<JDResponse<JDCourseFlashSalePageData>>
    }

    fun flashCheck(id: String, observer: JDObserver<Any>) {
        api.checkFlash(id).task(observer)
    }

    fun refreshItem(id: String, observer: JDObserver<JDCourseFlashSalePageData>) {
        api.refreshItem(id).task(observer)
    }
}
