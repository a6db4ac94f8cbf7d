/*
 * Wraps the classroom screen's HTTP endpoints in a Retrofit interface and offers callback-style
 * methods over them. refreshData combines seven requests into one JDCourseClassRoomBean by
 * attaching every other result to the top-card payload. The other methods each send one request
 * and turn the JDObserver or quicklyTask2 result into a (success, data, error) lambda. Besides the
 * lazily built api, only the message feed keeps state: msgList gathers pages with date header rows
 * between days, and currentPage holds the last page loaded so loadMoreMsgList can ask for the next
 * one, which means refreshMsgList should run first.
 */
package com.valneno.module.course.room

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.module.course.room.model.JDClassIntegralData
import com.valneno.module.course.room.model.JDClassMsgBean
import com.valneno.module.course.room.model.JDClassMsgItemBean
import com.valneno.module.course.room.model.JDClassNormalBean
import com.valneno.module.course.room.model.JDClassRecommendBean
import com.valneno.module.course.room.model.JDClassScheduleItemBean
import com.valneno.module.course.room.model.JDClassScheduleLinkBean
import com.valneno.module.course.room.model.JDClassSchedulesBean
import com.valneno.module.course.room.model.JDClassSpecialBean
import com.valneno.module.course.room.model.JDClassStudyTimeData
import com.valneno.module.course.room.model.JDCourseClassRoomBean
import com.valneno.module.course.room.model.JDCourseClassRoomTabBadgeBean
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.data
import com.valneno.smileback.net.quicklyTask2
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.utils.DateUtils
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

class JDCourseClassRoomVM {

    /**
     * Built from JDNetwork.java() on first access, so no service object exists until a request
     * method is called.
     */
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    /**
     * Every Map body is sent with a JSON content-type header, and endpoints typed Boolean carry
     * only the server's flag, which the wrapper methods pass through as data.
     */
    interface Api {

        @POST("/papi/mrjian/api/getmrjianinit")//日历卡片数据
        fun topCardInit(): Observable<JDResponse<JDCourseClassRoomBean>>

        @POST("/papi/schedule/api/v2/getschedules")//日历计划卡片数据
        fun schedules(): Observable<JDResponse<JDClassSchedulesBean>>

        @GET("/jcourse/v1/classroom")//特训营
        fun specialClass(): Observable<JDResponse<JDClassSpecialBean>>

        /**
         * refreshData asks for page 1, the paging methods pass the caller's page, and every call
         * in this class uses a page_size of 10.
         */
        @GET("/jcourse/v1/classroom/page")//通用课
        fun normalClass(
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int
        ): Observable<JDResponse<JDClassNormalBean>>

        /**
         * Paged like normalClass; every caller in this class sends the source "classroom".
         */
        @GET("/jcourse/v1/course/recommend/page")//推荐课
        fun recommendPage(
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int,
            @Query("source") source: String
        ): Observable<JDResponse<JDClassRecommendBean>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/mrjian/api/read")//已读指定消息
        fun readSingle(@Body body: Map<String, String>): Observable<JDResponse<Boolean>>

        //接口1 getonedayschedules
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/schedule/api/getonedayschedules")//计划安排日历精简，一天
        fun oneDaySchedule(@Body body: Map<String, String>): Observable<JDResponse<JDClassScheduleItemBean>>

        //接口2 getoneschedules
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/schedule/api/getoneschedules")//计划安排日历精简，一天
        fun oneDayCloseSchedule(@Body body: Map<String, String>): Observable<JDResponse<JDClassScheduleItemBean>>

        @GET("/jcourse/v1/classroom/get")//刷新数据
        fun refreshOneCourse(
            @Query("course_id") courseId: String
        ): Observable<JDResponse<JDClassCourseItemBean>>

        @GET("/jops/operation/v1/integralTask/pointsInfo")//会员积分
        fun mineIntegral(): Observable<JDResponse<JDClassIntegralData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/mrjian/api/getmrjiandtl")
        fun msgList(@Body body: Map<String, String>): Observable<JDResponse<JDClassMsgBean>>

        @GET
        fun getLinkUrl(@Url api: String): Observable<JDResponse<JDClassScheduleLinkBean>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/papi/schedule/api/v2/closerecommend")
        fun closeRecommend(@Body body: Map<String, String>): Observable<JDResponse<Boolean>>

        @GET("/jcourse/v1/classroom/weekStudyTime")//本周学习时长
        fun weekStudyTime(): Observable<JDResponse<JDClassStudyTimeData>>

        @GET("/jcourse/v2/classroom/getBadges")
        fun getBadges(): Observable<JDResponse<JDCourseClassRoomTabBadgeBean>>
        @POST("/papi/schedule/api/v3/clearTodayNotification")
        fun clearPlanTip(): Observable<JDResponse<Boolean>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        fun status(): Observable<JDResponse<JDMemberCenterStatusData>>

    }

    /**
     * zip waits for one item from each of the five sources, and the two zipWith steps add two
     * more, so the observer gets a result only after all seven requests succeed; in RxJava an
     * error from any one fails the whole chain and goes to the observer instead.
     */
    fun refreshData(observer: JDObserver<JDCourseClassRoomBean>) {
        val topCardRequest = api.topCardInit().io()
        val schedulesRequest = api.schedules().io()
        val specialClassRequest = api.specialClass().io()
        val normalClassRequest = api.normalClass(
            current = 1,
            pageSize = 10
        ).io()
        val recommendPageRequest = api.recommendPage(
            current = 1,
            pageSize = 10,
            source = "classroom"
        ).io()
        //合并 推广卡片、计划卡片、特训营、课程、推荐 接口
        Observable.zip(
            topCardRequest, schedulesRequest, specialClassRequest, normalClassRequest, recommendPageRequest
        ) { topCardResponse, schedulesResponse, specialClassResponse, normalClassResponse, recommendPageResponse ->
            topCardResponse.data?.schedule = schedulesResponse.data
            // As with schedule above, the top-card payload is the container: if its data is null,
            // the safe calls skip these assignments and the schedule, special, normal and
            // recommend results are dropped while the response still goes through.
            topCardResponse.data?.special = specialClassResponse.data
            topCardResponse.data?.normal = normalClassResponse.data
            topCardResponse.data?.recommend = recommendPageResponse.data
            topCardResponse
        }.zipWith(
            api
                .mineIntegral()
                .data()
                .io()
        ) { classRoomResponse, integralData ->
            classRoomResponse.data?.apply {
                // mineIntegral and weekStudyTime pass through data() first, so these lambdas get
                // the unwrapped payload rather than a JDResponse; a null classroom data again
                // discards it.
                mineIntegral = integralData
            }
            classRoomResponse
        }.zipWith(
            api
                .weekStudyTime()
                .data()
                .io()
        ) { classRoomResponse, studyTimeData ->
            classRoomResponse.data?.apply {
                studyTime = studyTimeData
            }
            classRoomResponse
        }.task(observer)
    }

    /**
     * Fetches one page of the general course list at a fixed size of 10 and hands the caller's
     * lambda to quicklyTask2 unchanged.
     */
    fun normalRefresh(
        page: Int,
        callback: (Boolean, JDClassNormalBean?, Throwable?) -> Unit
    ) {
        api.normalClass(
            page,
            10
        ).quicklyTask2(callback)
    }

    fun normalMore(
        page: Int,
        callback: (Boolean, JDClassNormalBean?, Throwable?) -> Unit
    ) {
        // Passes the flag, data and error on exactly as received.
        normalRefresh(page) { complete, data, ex ->
            if (complete) {
                callback(true, data, ex)
            } else {
                callback(false, data, ex)
            }
        }
    }

    fun recommendRefresh(
        page: Int,
        callback: (Boolean, JDClassRecommendBean?, Throwable?) -> Unit
    ) {
        api.recommendPage(
            page,
            10,
            "classroom"
        ).quicklyTask2(callback)
    }

    fun recommendMore(
        page: Int,
        callback: (Boolean, JDClassRecommendBean?, Throwable?) -> Unit
    ) {
        // On success the error is always reported as null; on failure the error from
        // recommendRefresh is forwarded along with whatever data it gave.
        recommendRefresh(page) { b,t,e ->
            if (b) {
                callback(true, t, null)
            } else {
                callback(false, t, e)
            }
        }
    }

    fun readSingle(
        id: String,
        callback: (Boolean, Boolean?, Throwable?) -> Unit
    ) {
        val map = mapOf(
            "id" to id
        )
        // A failure reports false as the data as well as false success, so the data argument is
        // never null when the request fails.
        api.readSingle(map).task(object : JDObserver<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, false, error)
            }
        })
    }

    /**
     * date, color and id go as string fields of a JSON body; on failure the Throwable is dropped
     * and the callback sees only (false, null).
     */
    fun oneDaySchedule(date:String,color:String,id:String,
                       callback: (Boolean, JDClassScheduleItemBean?) -> Unit
    ) {
        val map = mapOf(
            "date" to date,
            "color" to color,
            "id" to id
        )
        api.oneDaySchedule(map).task(object : JDObserver<JDClassScheduleItemBean>() {
            override fun onSuccess(data: JDClassScheduleItemBean?) {
                callback(true, data)
            }

            override fun onFail(error: Throwable) {
                callback(false, null)
            }
        })
    }

    /**
     * Sends the same three-field body as oneDaySchedule but to the getoneschedules endpoint;
     * failures are reported the same way, without the error.
     */
    fun oneDayCloseSchedule(
        date: String, color: String, id: String,
        callback: (Boolean, JDClassScheduleItemBean?) -> Unit
    ) {
        val map = mapOf(
            "date" to date,
            "color" to color,
            "id" to id
        )
        api.oneDayCloseSchedule(map)
            .task(object : JDObserver<JDClassScheduleItemBean>() {
                override fun onSuccess(data: JDClassScheduleItemBean?) {
                    callback(true, data)
                }

                override fun onFail(error: Throwable) {
                    callback(false, null)
                }
            })
    }

    /**
     * Reloads a single course by id, handing the callback straight to quicklyTask2 as
     * normalRefresh does.
     */
    fun refreshOneCourse(
        courseId:String,
        callback: (Boolean, JDClassCourseItemBean?, Throwable?) -> Unit
    ) {
        api.refreshOneCourse(
            courseId
        ).quicklyTask2(callback)
    }

    /**
     * Message feed gathered across pages, including the TYPE_TIME header rows built in msgList();
     * page 1 replaces it and later pages append.
     */
    val msgList: MutableList<JDClassMsgItemBean> = mutableListOf()
    /**
     * Last page number the server reported on success; loadMoreMsgList asks for the one after it,
     * and a failure leaves it unchanged so the same page is asked for again.
     */
    internal var currentPage: Int = 1
    fun refreshMsgList(callback: (Boolean, Boolean, String?) -> Unit) {
        msgList(1,callback = callback)
    }

    fun loadMoreMsgList(callback: (Boolean, Boolean, String?) -> Unit) {
        msgList(currentPage + 1, callback = callback)
    }

    private fun msgList(
        page: Int,
        limit: Int = 10,
        callback: (Boolean, Boolean, String?) -> Unit
    ) {
        // Page and size are sent as strings because the body is a Map<String, String>; with the
        // default limit, page 3 sends currPage "3" and pageSize "10".
        val map = mutableMapOf(
            "currPage" to "$page",
            "pageSize" to "$limit"
        )

        // Rebuilds the server's list with date header rows: a TYPE_TIME item copying an entry's
        // createTime goes in wherever the day string from DateUtils.mill2YMDInBJ changes, and null
        // entries are skipped. Page 1 with items on days A, A, B becomes [header A, A1, A2, header
        // B, B1].
        api.msgList(map).map {
            val tempList = mutableListOf<JDClassMsgItemBean>()
            // items of type 101 are date headers inserted before each new day
            it.data?.list?.forEach { listData ->
                listData?.apply {
                    // On a later page the first entry is compared with the last item already in
                    // msgList, so a day that runs across the page boundary gets no second header.
                    // After the example above, page 2 holding B2, C1 gives [B2, header C, C1].
                    if (page != 1 && msgList.isNotEmpty()) {
                        //当前数据和上次数据不属于同一天时插入日期标题
                        //上次数组最后一个日期标题
                        if (tempList.isEmpty()) {
                            val tempDate = DateUtils.mill2YMDInBJ(
                                msgList.last()?.createTime?.toLong()
                            )
                            val nowDate = DateUtils.mill2YMDInBJ(
                                listData.createTime?.toLong()
                            )
                            if (tempDate != nowDate)
                                tempList.add(
                                    JDClassMsgItemBean(
                                        createTime = listData.createTime,
                                        type = JDClassMsgItemBean.TYPE_TIME
                                    )
                                )
                        }
                        //当前数组最后一个日期标题
                        if (tempList.isEmpty()) {
                            // Still empty here means the first entry matched the previous page's
                            // day, so it goes in without a header.
                            tempList.add(listData)
                        } else {
                            // If a header was just added for the first entry, it carries the same
                            // createTime, so this comparison matches and no second header is
                            // added.
                            val tempDate = DateUtils.mill2YMDInBJ(
                                tempList.last()?.createTime?.toLong()
                            )
                            val nowDate = DateUtils.mill2YMDInBJ(
                                listData.createTime?.toLong()
                            )
                            if (tempDate != nowDate) {
                                tempList.add(
                                    JDClassMsgItemBean(
                                        createTime = listData.createTime,
                                        type = JDClassMsgItemBean.TYPE_TIME
                                    )
                                )
                            }
                            tempList.add(listData)
                        }
                    }
                    else {
                        // On page 1, or when msgList is still empty, the first entry always gets a
                        // header before it.
                        if (tempList.isEmpty()) {
                            tempList.add(
                                JDClassMsgItemBean(
                                    createTime = listData.createTime,
                                    type = JDClassMsgItemBean.TYPE_TIME
                                )
                            )
                        } else {
                            val tempDate = DateUtils.mill2YMDInBJ(
                                tempList.last()?.createTime?.toLong()
                            )
                            val nowDate = DateUtils.mill2YMDInBJ(
                                listData.createTime?.toLong()
                            )
                            if (tempDate != nowDate) {
                                tempList.add(
                                    JDClassMsgItemBean(
                                        createTime = listData.createTime,
                                        type = JDClassMsgItemBean.TYPE_TIME
                                    )
                                )
                            }
                        }
                        tempList.add(listData)
                    }

                }
            }
            // Replaces the server list with the headed list; msgList is read above before
            // onSuccess appends this page, so the comparison sees only pages loaded earlier.
            it.data?.list = tempList
            LogUtils.e(Gson().toJson(it.data?.list))
            it
        }.task(object : JDObserver<JDClassMsgBean>() {
            override fun onSuccess(data: JDClassMsgBean?) {
                // Page 1 clears the feed before appending, so a refresh does not duplicate
                // entries.
                if (page == 1) {
                    msgList.clear()
                }
                data?.list?.apply {
                    msgList.addAll(this)
                }

                // If pagenation is missing, currentPage falls back to 1.
                currentPage = data?.pagenation?.page ?: 1
                // True while pages remain: page 2 of 5 gives 2 < 5, so true; page 5 of 5, or a
                // missing totalPage taken as 0, gives false.
                val complete = currentPage < (data?.pagenation?.totalPage ?: 0)
                // Success reports an empty message string; onFail passes the Throwable's message,
                // which may be null.
                callback(true, complete, "")
            }

            override fun onFail(error: Throwable) {
                callback(false, false, error.message)
            }
        })
    }

    fun scheduleLink(url: String, callback: (Boolean, JDClassScheduleLinkBean?, Throwable?) -> Unit) {
        api.getLinkUrl(url).task(object : JDObserver<JDClassScheduleLinkBean>() {
            override fun onSuccess(data: JDClassScheduleLinkBean?) {
                callback(true, data, null)
            }
            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    /**
     * userId comes from JDUserHelper; dateDesc is added only when isForever equals "1", and is
     * otherwise left out of the body.
     */
    fun closeRecommend( dateDesc:String,isForever:String, callback: (Boolean, Boolean?, Throwable?) -> Unit) {
        val map = mutableMapOf(
            "userId" to JDUserHelper.get.userId(),
            "isForever" to isForever
        )
        if(isForever=="1") {
            map["dateDesc"] = dateDesc
        }
        api.closeRecommend(map)
            .task(object : JDObserver<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    callback(true, data, null)
                }
                override fun onFail(error: Throwable) {
                    callback(false, null, error)
                }
            })
    }

    /**
     * 获取tab角标数据
     */
    fun getBadges( callback: (Boolean, JDCourseClassRoomTabBadgeBean?, Throwable?) -> Unit) {

        // Success passes the badge bean, which may be null; failure reports null data together
        // with the error.
        api.getBadges()
            .task(object :JDObserver<JDCourseClassRoomTabBadgeBean>(){
                override fun onSuccess(data: JDCourseClassRoomTabBadgeBean?) {
                    callback(true, data, null)
                }

                override fun onFail(error: Throwable) {
                    callback(false, null, error)
                }

            })
    }

    /**
     * Sends no body; the server's Boolean result is passed through as data, and failure gives null
     * data with the error.
     */
    fun clearPlanTip( callback: (Boolean, Boolean?, Throwable?) -> Unit) {
        api.clearPlanTip()
            .task(object : JDObserver<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    callback(true, data, null)
                }
                override fun onFail(error: Throwable) {
                    callback(false, null, error)
                }
            })
    }

}
