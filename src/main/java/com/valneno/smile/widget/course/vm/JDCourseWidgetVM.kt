/*
 * Fetches recently learned courses from GET /jcourse/v1/userCourse/recentLearns through a lazily
 * built Retrofit interface. It always asks for 4 items and passes the JDResponse-wrapped list of
 * JDCourseWidgetBean to the caller's JDObserver through the task extension.
 */
package com.valneno.smile.widget.course.vm

import com.valneno.smile.widget.course.model.JDCourseWidgetBean
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

// 最近学习的课程
class JDCourseWidgetVM {

    /**
     * Built on first use from JDNetwork.java() and reused by every later call.
     */
    private val api: Api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    // 获取最近学习的4门课程
    fun recentLearns(observer: JDObserver<List<JDCourseWidgetBean>>) {
        api.recentLearns(4).task(observer)
    }

    interface Api {
        @GET("/jcourse/v1/userCourse/recentLearns")
        fun recentLearns(@Query("count") count: Int): Observable<JDResponse<List<JDCourseWidgetBean>>>
    }
}
