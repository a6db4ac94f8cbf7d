/*
 * Wraps the course-recommendation endpoints and hands results back through callbacks or a
 * caller-supplied JDObserver. userTags and pageMore each send one request and turn JDObserver
 * success or failure into a (success, data, error) callback. getDataByTags sends the take-look
 * request and the first-page request together, then zips them so the observer gets one page bean
 * that also carries the take-look list. All methods share one Retrofit-built Api instance.
 */
package com.valneno.module.course.recommend

import com.valneno.module.course.recommend.model.JDCourseRmdLookBean
import com.valneno.module.course.recommend.model.JDCourseRmdPageByTagsBean
import com.valneno.module.course.recommend.model.JDCourseRmdTagsBean
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class JDCourseRmdVM {

    /**
     * Built once for each VM instance, and every method below sends its request through this
     * proxy.
     */
    private val api = JDNetwork.java().create(Api::class.java)

    /**
     * Stops Kotlin from turning Map<String, Any?> into a wildcard type, which Retrofit does not
     * accept as a parameter type.
     */
    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/course/recommend/getTakeLook")
        fun getTakeLook(@Body tags: Map<String, Any?>): Observable<JDResponse<MutableList<JDCourseRmdLookBean>>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/course/recommend/pageByTags")
        fun pageByTags(@Body map: Map<String, Any?>): Observable<JDResponse<JDCourseRmdPageByTagsBean>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        fun status(): Observable<JDResponse<JDMemberCenterStatusData>>

        // Only this endpoint declares its payload as nullable, so onSuccess can get a null list.
        @GET("/jcourse/v1/course/recommend/userTags")
        fun userTags(): Observable<JDResponse<MutableList<JDCourseRmdTagsBean>?>>
    }

    fun userTags(callback: (Boolean, MutableList<JDCourseRmdTagsBean>?, Throwable?) -> Unit) {
        api.userTags().task(object : JDObserver<MutableList<JDCourseRmdTagsBean>>() {
            override fun onSuccess(data: MutableList<JDCourseRmdTagsBean>?) {
                callback.invoke(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null, error)
            }
        })
    }

    /**
     * The take-look body carries only the tags, while the page body fixes current=1 and
     * page_size=10. zip emits only after both requests return, so if either fails the observer
     * gets one failure and no partial data.
     */
    fun getDataByTags(
        tags: MutableList<String>,
        observer: JDObserver<JDCourseRmdPageByTagsBean>,
    ) {
        //网络请求
        val map = mutableMapOf<String, Any>().apply {
            put("tags", tags)
        }
        val takeLookMap = mutableMapOf<String, Any>().apply {
            put("tags", tags)
            put("current", 1)
            put("page_size", 10)
        }
        val takeLookObservable = api.getTakeLook(map).io()
        val pageByTagsObservable = api.pageByTags(takeLookMap).io()
        val zipAllObservable =
            Observable.zip(
                pageByTagsObservable,
                takeLookObservable
            ) { t1: JDResponse<JDCourseRmdPageByTagsBean>, t2: JDResponse<MutableList<JDCourseRmdLookBean>> ->
                t1.data?.takeLookBean = t2.data
                t1
            }

        zipAllObservable.task(observer)
    }

    /**
     * Pass the page number you want, for example 2 after the first load; page_size stays 10 to
     * match the first page from getDataByTags.
     */
    fun pageMore(
        page: Int,
        tags: MutableList<String>,
        callback: (Boolean, JDCourseRmdPageByTagsBean?, Throwable?) -> Unit,
    ) {
        val map = mutableMapOf<String, Any>().apply {
            put("tags", tags)
            put("current", page)
            put("page_size", 10)
        }
        api.pageByTags(map).task(object : JDObserver<JDCourseRmdPageByTagsBean>() {
            override fun onSuccess(data: JDCourseRmdPageByTagsBean?) {
                callback.invoke(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, null, error)
            }
        })
    }
}
