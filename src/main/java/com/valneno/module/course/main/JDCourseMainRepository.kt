/*
 * Collects the course home screen's backend calls in one repository that a caller creates and then
 * queries section by section. Each suspend method calls the matching Retrofit method on the nested
 * Api interface and passes the JDResponse through the response() extension. Most then return
 * dataOrNull(), so the caller gets either the payload or null. Methods that add !! throw
 * NullPointerException when no payload comes back, and bookLiveCourse skips this path and returns
 * the raw RxJava Observable.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.module.course.main.model.JDCourseMainData
import com.valneno.module.course.main.model.JDCourseMainIconData
import com.valneno.module.course.main.model.JDCourseMainListUniCateGoryData
import com.valneno.module.course.main.model.JDCourseMainTaskData
import com.valneno.module.course.main.model.JDCourseTabData
import com.valneno.module.course.main.model.JDCourseTeacherData
import com.valneno.module.course.main.model.JDCourseTodayLiveData
import com.valneno.module.course.main.model.JDCourseUniLiveData
import com.valneno.module.course.main.model.JDCourseUniNewData
import com.valneno.module.course.main.model.JDCourseUniProfessionalData
import com.valneno.module.course.main.model.JDCourseUniPublicListData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.search.bean.JDMainABTestData
import com.valneno.smileback.home.main.recommend.model.JDHomeListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.response
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class JDCourseMainRepository {

    /**
     * Built once when the repository is constructed, so every method on one instance goes through
     * this single proxy from JDNetwork.java().
     */
    private val api: Api = JDNetwork.java().create(Api::class.java)

    /**
     * The !! turns a missing config payload into a NullPointerException thrown to the caller,
     * where the nullable siblings would return null.
     */
    suspend fun detail() = api.detail().response().dataOrNull()!!

    /**
     * The result is read and then dropped, so this returns Unit; only the call itself, and
     * anything response() raises, reaches the caller.
     */
    suspend fun checkFlash(id: String?) {
        api.checkFlash(id).response().dataOrNull()
    }

    suspend fun memberStatus() = api.memberStatus().response().dataOrNull()

    suspend fun icon() = api.icon().response().dataOrNull()

    /**
     * Always asks for page 1 with 3 items. source, category_key and school_key are put into the
     * body as given, null included, under the snake_case keys this endpoint uses.
     */
    suspend fun uniCourseList(source: String?, category_key: String?, school_key: String?) =
        api.uniCourseList(
            mapOf(
                "current" to 1,
                "page_size" to 3,
                "source" to source,
                "category_key" to category_key,
                "school_key" to school_key
            )
        ).response().dataOrNull()!!

    suspend fun teachers() = api.teachers().response().dataOrNull()

    suspend fun todayLive() = api.todayLive().response().dataOrNull()

    /**
     * Posts to the same subscribe endpoint as bookLiveCourse but stops after response() and never
     * reads the payload.
     */
    suspend fun subscribeLive(liveRoomId: String?) {
        api.subscribeLive(mapOf("liveRoomId" to liveRoomId)).response()
    }

    suspend fun liveStatus(liveRoomId: String?) = api.liveStatus(liveRoomId).response().dataOrNull()

    /**
     * Books a live lecture, as an Observable for callers outside a coroutine.
     */
    fun bookLiveCourse(liveRoomId: String, version: String) =
        api.bookLiveCourse(mapOf("liveRoomId" to liveRoomId, "version" to version))

    /**
     * The body keys are currPage and pageSize, with 20 per page unless the caller gives a size; a
     * null payload throws through !!.
     */
    suspend fun page(currPage: Int, pageSize: Int = 20) =
        api.list(mapOf("currPage" to currPage, "pageSize" to pageSize)).response().dataOrNull()!!


    suspend fun tasks() = api.tasks().response().dataOrNull()

    /**
     * The split id is fixed, so this only ever fetches data for the courseclassification split.
     */
    suspend fun abTest() = api.abTest(mapOf("splitId" to "courseclassification")).response().dataOrNull()

    /**
     * schoolKey is sent under the key schoolKeyCode and defaults to null when the caller passes
     * none.
     */
    suspend fun listUniCourseCategory(source: String?, schoolKey: Int? = null) =
        api.listUniCourseCategory(mapOf("source" to source, "schoolKeyCode" to schoolKey)).response().dataOrNull()

    suspend fun tabList() = api.tabList().response().dataOrNull()

    suspend fun listUniCategory() = api.listUniCategory().response().dataOrNull()

    suspend fun listUniProfessional(categoryId: String?) = api.listUniProfessional(categoryId).response().dataOrNull()

    /**
     * As with detail, a missing payload throws NullPointerException through !! rather than
     * returning null.
     */
    suspend fun getUniInfo() = api.getUniInfo().response().dataOrNull()!!

    suspend fun uniLive() = api.uniLive().response().dataOrNull()

    /**
     * This body pages with pageNum rather than page's currPage and defaults to 8 items per page.
     */
    suspend fun publicList(pageNum: Int, pageSize: Int = 8) =
        api.publicList(mapOf("pageNum" to pageNum, "pageSize" to pageSize)).response().dataOrNull()

    /**
     * Stops Kotlin from writing wildcard generics such as Map<String, ? extends Object> into the
     * Java signatures that Retrofit reads, so the Map body parameters keep their declared types.
     */
    @JvmSuppressWildcards
    interface Api {

        @GET("/jcourse/v2/course/uni/getConfig")
        suspend fun detail(): JDResponse<JDCourseMainData>

        @GET("/jcourse/v1/course/flashSale/check")
        suspend fun checkFlash(@Query("id") id: String?): JDResponse<Any>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        suspend fun memberStatus(): JDResponse<JDMemberCenterStatusData>

        @GET("/jcourse/v1/course/index/icon")
        suspend fun icon(): JDResponse<JDCourseMainIconData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v2/course/list/page")
        suspend fun uniCourseList(@Body body: Map<String, Any?>): JDResponse<JDCourseMainCourseData>

        @GET("/jcourse/v1/lecturer/top")
        suspend fun teachers(): JDResponse<JDCourseTeacherData>

        @GET("/lapi/v1/liveCourse/agg/today")
        suspend fun todayLive(): JDResponse<JDCourseTodayLiveData>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/liveCourse/agg/subscribe")
        suspend fun subscribeLive(@Body body: Map<String, String?>): JDResponse<Any>

        // Same path and body as subscribeLive, but it is not a suspend function and returns an
        // Observable, so the request runs only once that Observable is subscribed.
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lapi/v1/liveCourse/agg/subscribe")
        fun bookLiveCourse(@Body body: Map<String, String?>): Observable<JDResponse<Any>>

        // The payload is a bare String, which the repository returns unchanged or as null.
        @GET("/lapi/v1/liveCourse/agg/liveStatus")
        suspend fun liveStatus(@Query("liveRoomId") liveRoomId: String?): JDResponse<String>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/course/dkgh/list")
        suspend fun list(@Body body: Map<String, Any>): JDResponse<JDHomeListData>

        @GET("/jcourse/v1/homework/listRandom")
        suspend fun tasks(): JDResponse<MutableList<JDCourseMainTaskData>>

        @POST("/tag/api/split/info")
        suspend fun abTest(@Body map: Map<String, String>): JDResponse<JDMainABTestData>

        @POST("/jcourse/v2/course/list/listUniCourseCategory")
        suspend fun listUniCourseCategory(@Body body: Map<String, Any?>): JDResponse<MutableList<JDCourseMainCourseData.Course>>

        @GET("jcourse/v2/course/uni/tabs/list")
        suspend fun tabList(): JDResponse<MutableList<JDCourseTabData>>

        @GET("/xapi/posts/api/course/listUniCategory")
        suspend fun listUniCategory(): JDResponse<MutableList<JDCourseMainListUniCateGoryData>>

        @GET("/xapi/posts/api/course/listUniProfessional")
        suspend fun listUniProfessional(@Query("categoryId") categoryId: String?): JDResponse<MutableList<JDCourseUniProfessionalData>>

        @GET("/jcourse/v2/course/uni/getUniInfo")
        suspend fun getUniInfo(): JDResponse<JDCourseUniNewData>

        @GET("/lapi/v2/liveCourse/agg/today")
        suspend fun uniLive(): JDResponse<JDCourseUniLiveData>

        @POST("/lapi/v2/liveCourse/agg/public/list")
        suspend fun publicList(@Body body: Map<String, Any>): JDResponse<JDCourseUniPublicListData>

    }
}
