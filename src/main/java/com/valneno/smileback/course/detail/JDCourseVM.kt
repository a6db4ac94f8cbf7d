/*
 * Loads and updates everything a course detail and chapter player screen needs, through a Retrofit
 * interface bound to two network bases. Most methods start one request and report back through a
 * JDObserver or a Boolean callback, while detail() chains several requests into a single
 * JDCourseDetail. Some results are written into Realm-backed local records (JDDataCourse,
 * JDUserChapter) as they arrive. Three mutable fields (catalogue, promote, top) hold screen data
 * between calls. A private flag makes chapterDetail() fetch course info only until the first such
 * fetch succeeds.
 */
package com.valneno.smileback.course.detail

import com.valneno.module.consult.detail.bean.JDCourseUpdateTrackData
import com.valneno.module.course.detail.bean.JDCourseDetailSendCpoGetData
import com.valneno.module.course.detail.bean.JDCourseDetailSendCpoInitData
import com.valneno.module.course.detail.bean.JDCourseShopCartNum
import com.valneno.module.course.detail.bean.JDCourseViewTypeData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.course.detail.model.JDChapterDetail
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseCollectResult
import com.valneno.smileback.course.detail.model.JDCourseCollectStatus
import com.valneno.smileback.course.detail.model.JDCourseCouponListData
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.model.JDCourseGetCouponData
import com.valneno.smileback.course.detail.model.JDCourseHomework
import com.valneno.smileback.course.detail.model.JDCourseOptimalData
import com.valneno.smileback.course.detail.model.JDCoursePromote
import com.valneno.smileback.course.detail.model.JDFullReduction
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.course.detail.model.JDLearnProgress
import com.valneno.smileback.course.detail.model.JDRecommend
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.home.main.host.model.JDHomePopupData
import com.valneno.smileback.main.evaluate.list.JDEvaluate
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import com.open.qskit.media.player.QSMediaItem
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class JDCourseVM {
    /**
     * Filled by detail() with the member status of each evaluation author, so the view layer can
     * read tags from this helper once the detail arrives.
     */
    val memberHelper = JDMemberTagView.JDMemberTagHelper()

    /**
     * Both clients share the Api interface but use different bases: api comes from
     * JDNetwork.java(), while lgApi comes from JDNetwork.lg() and is used only by
     * uploadStudyTimeProgress and uploadTrack.
     */
    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    private val lgApi by lazy {
        JDNetwork.lg().create(Api::class.java)
    }

    /**
     * Set only by a successful catalogueDetail() call with non-null data, and kept from the
     * previous call otherwise.
     */
    var catalogue: JDCatalogueDetail? = null
    var promote: List<JDRecommend>? = null
    /**
     * Set only by top() on non-null data.
     */
    var top: JDEvaluate? = null

    /**
     * Builds the full detail in three stages: fetch the detail, then load member statuses and
     * optional groupon groups, then zip it with homework, member-center status, favourite state
     * and cart count. Any failing request fails the whole chain, and the observer gets a single
     * error.
     */
    fun detail(id: String?, observer: JDObserver<JDCourseDetail>) {
        val params = mapOf(
            "course_id" to id,
        )
        // The inner Observable runs the blocking status lookup, and the .io() below moves that
        // work off the caller's thread.
        api.newDetail(params).flatMap { resp ->
            Observable.create<Boolean> { emitter ->
                val list = resp.data?.evaluate_list?.mapNotNull {
                    it.old_id
                }
                // list may be null when the response has no evaluations; it is passed on as it is.
                val status = JDMemberCenterRepository().usersStatusBlocking(list)
                memberHelper.addStatus(status)
                emitter.onNext(true)
                emitter.onComplete()
            }.io().let {
                // Group lists are fetched only for a groupon that has started. zip waits for both
                // the status lookup and groupList, then stores the list on the same product object
                // before passing resp on.
                val data = resp.data?.course_base_info?.product_info?.getGrouponData()
                if (data?.isGrouponStart() == true) {
                    Observable.zip(
                        it,
                        api.groupList(data!!.id).io()
                    ) { _, groupListResponse ->
                        data.grouponList = groupListResponse.data
                        resp
                    }
                } else {
                    // With no running groupon, the status stage alone decides when resp moves on.
                    it.map {
                        resp
                    }
                }
            }
        }.doOnNext {
            val courseDetail = it.data
            // Course and catalogue go to local storage only when the catalogue is present;
            // otherwise nothing is written here.
            if (courseDetail?.catalogue_detail_vo != null) {
                JDDataCourse.convert(
                    courseDetail.course_base_info,
                    courseDetail.catalogue_detail_vo
                )
            }
        }.io().let {
            // zip emits once, after all five sources have each emitted one item, and merges them
            // into the detail response.
            Observable.zip(
                it,
                api.homeworkList(id).io(),
                api.status().io(),
                if (JDUserHelper.get.isLogin()) {
                    api.collectStatus(
                        mapOf(
                            "favourableType" to "1",
                            "favourableId" to id,
                        )
                    ).map { it.data ?: JDCourseCollectStatus(false) }.io()
                } else {
                    Observable.just(JDCourseCollectStatus(false))
                },
                api.getShopCartNum().io(),
            ) { detailResponse, homeworkResponse, statusResponse, collectStatus, cartNumResponse ->
                detailResponse.data?.course_homework = homeworkResponse.data
                detailResponse.data?.statusData = statusResponse.data
                detailResponse.data?.course_base_info?.has_collect = collectStatus.favourite
                // When ifShow is false or null, member_set is forced to 0. Example:
                // statusData.ifShow == null sets member_set to 0.
                if (statusResponse.data?.ifShow != true) {
                    detailResponse.data?.course_base_info?.product_info?.member_set = 0
                }
                detailResponse.data?.shopCartNum = cartNumResponse.data
                detailResponse
            }
        }.task(observer)
    }

    /**
     * Calls callback(false) as soon as the request starts, then once more with the result. The
     * caller therefore sees false first, and then true only if non-null data arrived.
     */
    fun catalogueDetail(course_id: String?, callback: (Boolean) -> Unit) {
        api.catalogueDetail(course_id).task(object : JDObserver<JDCatalogueDetail?>() {

            override fun onStart() {
                super.onStart()
                callback(false)
            }

            override fun onSuccess(data: JDCatalogueDetail?) {
                if (data != null) {
                    catalogue = data
                    callback(true)
                } else {
                    callback(false)
                }
            }

            override fun onFail(error: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * Asks for the top 10 evaluations with business type "course" for this course and stores them
     * in top.
     */
    fun top(course_id: String?, callback: (Boolean) -> Unit) {
        api.top("course", 10, course_id).task(object : JDObserver<JDEvaluate?>() {
            override fun onSuccess(data: JDEvaluate?) {
                if (data != null) {
                    top = data
                    callback(true)
                } else {
                    callback(false)
                }
            }

            override fun onFail(error: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * Stays true until one chapterDetail() call has stored its course info, so a failed first
     * attempt is retried by the next call.
     */
    private var firstChapterDetail = true

    /**
     * The first successful call also fetches the chapter's course base info and catalogue in
     * parallel, stores both locally, and only then emits the chapter. Later calls emit the chapter
     * directly.
     */
    fun chapterDetail(chapterId: String?, observer: JDObserver<JDChapterDetail>) {
        var t = api.chapterDetail(chapterId).io()
        if (firstChapterDetail) {
            // On the first load, also store the course base info and catalogue locally
            t = t.flatMap {
                val courseId = it.data?.course_id
                api.baseInfo(courseId)
                    .io().zipWith(
                        api.catalogueDetail(courseId).io()
                    ) { baseInfoResponse, catalogueResponse ->
                        JDDataCourse.convert(baseInfoResponse.data, catalogueResponse.data)
                        // Cleared only inside the zip function, which runs after both extra
                        // requests have succeeded.
                        firstChapterDetail = false
                        // it is the chapter response from the outer flatMap, so the observer still
                        // receives JDChapterDetail.
                        it
                    }
            }
        }
        t.task(observer)
    }

    fun groupList(groupId: Int, observer: JDObserver<List<JDGroupBuying>?>) {
        api.groupList(groupId).task(observer)
    }

    /**
     * Saves progress locally first, then reports it to the server. The server reply then
     * overwrites the local chapter record.
     */
    fun updateLearnProgress(
        chapter_id: String?,
        progress: String? = null, duration: Long = 0L,
        learnDuration: Long = 0L
    ) {
        // Both values go out as null when duration is not positive, and Retrofit leaves null query
        // parameters out. Example: duration=0 sends neither study_time nor need_time;
        // duration=120, learnDuration=30 sends study_time=120, need_time=30.
        val d = if (duration > 0L) duration else null
        val l = if (d != null) learnDuration else null
        // With a positive duration the local currentTime becomes learnDuration; otherwise it
        // becomes 0 through the default.
        if (d != null) {
            saveLearnProgress(chapter_id, progress, learnDuration)
        } else {
            saveLearnProgress(chapter_id, progress)
        }
        api.updateLearnProgress(chapter_id, progress, d, l)
            .doOnNext {
                // A reply without data leaves the record as saveLearnProgress wrote it.
                val p = it.data ?: return@doOnNext
                JDUserChapter.get(JDUserHelper.get.userId(), chapter_id)?.apply {
                    realm.executeTransaction {
                        studyProgress = p.progress
                        playProgress = p.current_progress
                        currentTime = p.study_time
                        // The server values replace the local ones, and reportTime goes back to 0,
                        // where saveLearnProgress had set it to the current time.
                        reportTime = 0
                    }
                }
            }
            .task { }
    }

    /**
     * Updates the current user's chapter record inside a Realm transaction and does nothing if no
     * record exists.
     */
    private fun saveLearnProgress(
        chapter_id: String?,
        progress: String? = null,
        currentTime: Long = 0L
    ) {
        JDUserChapter.get(JDUserHelper.get.userId(), chapter_id)?.apply {
            realm.executeTransaction {
                if (progress != null) {
                    // studyProgress only ever rises, while playProgress always follows the latest
                    // value. Example: stored studyProgress 80 and progress "50" give studyProgress
                    // 80 and playProgress 50.
                    if (studyProgress < progress.toInt()) {
                        studyProgress = progress.toInt()
                    }
                    playProgress = progress.toInt()
                }
                this.currentTime = currentTime
                val now = System.currentTimeMillis()
                reportTime = now
                updateTime = now
                // downloadUpdateTime moves only when this chapter's media counts as downloaded
                // under the current user filter.
                if (QSMediaItem.isDownloaded(
                        JDDataChapter.getMediaId(chapter_id),
                        JDUserHelper.get.userFilter()
                    )
                ) {
                    downloadUpdateTime = now
                }
            }
        }
    }

    fun getFloatImg(page: String, observer: JDObserver<JDHomePopupData>) {
        api.getFloatImg(page).task(observer)
    }

    /**
     * Null or empty ids send nothing. Otherwise the request goes out with empty success and error
     * handlers, so failures are dropped.
     */
    fun closeAdvert(bannerId: String?) {
        if (bannerId.isNullOrEmpty()) return
        val map = mapOf(
            "bannerId" to bannerId
        )
        api.closeAdvert(map).io().subscribe({}, {})
    }

    fun activeCourse(course_id: String?, observer: JDObserver<Any?>) {
        api.activeCourse(course_id).task(observer)
    }

    /**
     * Passes the flash-sale check result straight to the observer.
     */
    fun flashCheck(id: String, observer: JDObserver<Any>) {
        api.checkFlash(id).task(observer)
    }

    /**
     * Adds or removes this course from favourites: eventType "1" adds and "0" removes.
     * favourableType is sent as the number 1 here, but detail() sends the string "1" to the status
     * endpoint.
     */
    fun collect(
        courseId: String?,
        collect: Boolean,
        observer: JDObserver<JDCourseCollectResult?>
    ) {
        val bodyMap = mapOf(
            "favourableType" to 1,
            "favourableId" to courseId,
            "eventType" to if (collect) "1" else "0"
        )
        api.collect(bodyMap).task(observer)
    }

    /**
     * Reports a learning time span to the lg base with the current user id and a fixed courseKey
     * of "longLearning". The callback gets only true or false, and the response body is not read.
     */
    fun uploadStudyTimeProgress(
        courseId: String,
        fromTs: Long,
        toTs: Long,
        sendTs: Long,
        resourceType: Int,
        chapter: String,
        ts: Long,
        callback: (Boolean) -> Unit
    ) {
        val map = mapOf(
            "userId" to JDUserHelper.get.userId(),
            "courseId" to courseId,
            "fromTs" to fromTs,
            "toTs" to toTs,
            "sendTs" to sendTs,
            "courseKey" to "longLearning",
            "resourceType" to resourceType,
            "chapter" to chapter,
            "ts" to ts,
        )
        lgApi.uploadStudyTimeProgress(map).task(object : JDObserver<Any>() {
            override fun onSuccess(data: Any) {
                callback(true)
            }

            override fun onFail(error: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * Sends one tracking event to the lg base. userId, isLogin (1 or 0) and a millisecond
     * timestamp are always present, and each optional field is added only when it is non-empty.
     */
    fun uploadTrack(bean: JDCourseUpdateTrackData) {
        val map = mutableMapOf<String, Any>()
        map["userId"] = JDUserHelper.get.userId()
        map["isLogin"] = if (JDUserHelper.get.isLogin()) 1 else 0
        map["ts"] = System.currentTimeMillis()
        if (!bean.objectId.isNullOrEmpty()) {
            map["objectId"] = bean.objectId.orEmpty()
        }
        if (!bean.objectValue.isNullOrEmpty()) {
            map["objectValue"] = bean.objectValue.orEmpty()
        }
        if (!bean.eventKey.isNullOrEmpty()) {
            map["eventKey"] = bean.eventKey.orEmpty()
        }
        lgApi.uploadTrack(map).task { }
    }

    /**
     * specification_id goes into the body only when it is non-null and non-empty. Success passes
     * the data as it came, so callback(true, null) can happen.
     */
    fun checkOptimal(
        course_id: String,
        specification_id: String?,
        product_id: String,
        category_id: String,
        callback: (Boolean, JDCourseOptimalData?) -> Unit
    ) {
        val map = mutableMapOf<String, String>()
        map["course_id"] = course_id
        map["product_id"] = product_id
        map["category_id"] = category_id
        if (specification_id.orEmpty().isNotEmpty()) {
            map["specification_id"] = specification_id!!
        }
        // All callbacks in this class are invoked in whatever thread context task() delivers
        // JDObserver events in.
        api.getOptimal(map).task(object : JDObserver<JDCourseOptimalData?>() {
            override fun onSuccess(data: JDCourseOptimalData?) {
                callback(true, data)
            }

            override fun onFail(error: Throwable) {
                callback(false, null)
            }
        })
    }

    /**
     * Fetches the coupon list and the course's full-reduction info in parallel and attaches the
     * latter to the former. If either request fails, the callback gets false and that error.
     */
    fun getCouponList(
        course_id: String,
        product_id: String,
        category_id: String,
        callback: (Boolean, JDCourseCouponListData?, Throwable?) -> Unit
    ) {
        val map = mapOf(
            "course_id" to course_id,
            "product_id" to product_id,
            "category_id" to category_id,
        )
        api.getCouponList(map).io().zipWith(
            api.fullReduction(course_id).io()
        ) { couponResponse, fullReductionResponse ->
            couponResponse.data?.fullReduction = fullReductionResponse.data
            couponResponse
        }.task(object : JDObserver<JDCourseCouponListData?>() {
            override fun onSuccess(data: JDCourseCouponListData?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    fun getCoupon(
        template_id: String,
        callback: (Boolean, JDCourseGetCouponData?, Throwable?) -> Unit
    ) {
        val map = mapOf(
            "template_id" to template_id,
        )
        api.getCoupon(map).task(object : JDObserver<JDCourseGetCouponData?>() {
            override fun onSuccess(data: JDCourseGetCouponData?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    /**
     * UTM entries are added after the fixed keys, so a UTM key named course_id or platform_type
     * would replace that value.
     */
    fun addShopCart(
        course_id: String,
        utmMap: Map<String, String>?,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        val map = mutableMapOf<String, Any>()
        map["course_id"] = course_id
        map["platform_type"] = "Android"
        if (utmMap != null) {
            map.putAll(utmMap)
        }
        api.addShopCart(map)
            .task(object : JDObserver<Any>() {
                override fun onSuccess(data: Any) {
                    callback(true, null)
                }

                override fun onFail(error: Throwable) {
                    callback(false, error)
                }
            })
    }

    /**
     * Only success or failure counts here; the body is ignored, so callback(true, null) means the
     * check request succeeded.
     */
    fun checkDoHomework(chapter_id: String?, callback: (Boolean, Throwable?) -> Unit) {
        api.checkDoHomework(chapter_id)
            .task(object : JDObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    callback(true, null)
                }

                override fun onFail(error: Throwable) {
                    callback(false, error)
                }
            })
    }

    /**
     * Posts the course id to the cpo init endpoint and reports the data, or false with null on
     * error.
     */
    fun sendCpoInit(
        courseId: String,
        callback: (Boolean, JDCourseDetailSendCpoInitData?) -> Unit
    ) {
        val map = mapOf(
            "courseId" to courseId,
        )
        api.sendCpoInit(map).task(object : JDObserver<JDCourseDetailSendCpoInitData?>() {
            override fun onSuccess(data: JDCourseDetailSendCpoInitData?) {
                callback(true, data)
            }

            override fun onFail(error: Throwable) {
                callback(false, null)
            }
        })
    }

    /**
     * Like sendCpoInit but hits the cpo get endpoint; errors reach the callback only as false.
     */
    fun sendCpoGet(
        courseId: String,
        callback: (Boolean, JDCourseDetailSendCpoGetData?) -> Unit
    ) {
        val map = mapOf(
            "courseId" to courseId,
        )
        api.sendCpoGet(map).task(object : JDObserver<JDCourseDetailSendCpoGetData?>() {
            override fun onSuccess(data: JDCourseDetailSendCpoGetData?) {
                callback(true, data)
            }

            override fun onFail(error: Throwable) {
                callback(false, null)
            }
        })
    }

    /**
     * Unlike sendCpoInit and sendCpoGet, this also passes the Throwable to the callback on
     * failure.
     */
    fun getViewType(
        courseId: String,
        callback: (Boolean, JDCourseViewTypeData?, Throwable?) -> Unit
    ) {
        api.getViewType(courseId).task(object : JDObserver<JDCourseViewTypeData?>() {
            override fun onSuccess(data: JDCourseViewTypeData?) {
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }

    @JvmSuppressWildcards
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/vapi/member/open/status")
        fun status(): Observable<JDResponse<JDMemberCenterStatusData?>>

        @GET("/jcourse/v2/course/shoppingCart/nums")
        fun getShopCartNum(): Observable<JDResponse<JDCourseShopCartNum?>>

        @GET("/jcourse/v1/course/{id}")
        fun detail(@Path("id") id: String?): Observable<JDResponse<JDCourseDetail?>>

        /**
         * The body is a JSON map; detail() sends only course_id, and a null value is passed as it
         * is.
         */
        @POST("/jcourse/v2/course/detail/getDetailAll")
        fun newDetail(@Body map: Map<String, Any?>): Observable<JDResponse<JDCourseDetail?>>

        @GET("/jcourse/v2/course/detail/promote")
        fun promote(@Query("course_id") id: String?): Observable<JDResponse<List<JDCoursePromote>?>>

        @GET("/jcourse/v1/course/catalogueDetail")
        fun catalogueDetail(@Query("course_id") id: String?): Observable<JDResponse<JDCatalogueDetail?>>

        @GET("/jcourse/v1/evaluation/list/top")
        fun top(
            @Query("business_type") type: String?,
            @Query("top_num") num: Int?,
            @Query("object_id") id: String?
        ): Observable<JDResponse<JDEvaluate?>>

        @GET("/jcourse/v1/chapter/{id}")
        fun chapterDetail(@Path("id") chapterId: String?): Observable<JDResponse<JDChapterDetail>>

        @GET("/jcourse/v1/chapter/homeworkList")
        fun homeworkList(@Query("course_id") id: String?): Observable<JDResponse<List<JDCourseHomework>>>

        @GET("/jcourse/v1/course/baseInfo")
        fun baseInfo(@Query("course_id") id: String?): Observable<JDResponse<JDCourseBaseInfo>>

        @GET("/jcourse/v1/groupon/getGrouponGroupList")
        fun groupList(@Query("groupon_id") groupId: Int): Observable<JDResponse<List<JDGroupBuying>?>>

        /**
         * Progress values go as query parameters on a POST, and each null one is dropped from the
         * URL.
         */
        @POST("/jcourse/v1/progress")
        fun updateLearnProgress(
            @Query("chapter_id") chapter_id: String?,
            @Query("progress") progress: String?,
            @Query("study_time") study_time: Long?,
            @Query("need_time") need_time: Long?
        ): Observable<JDResponse<JDLearnProgress?>>

        /**
         * The response type allows a null JDResponse, unlike the other endpoints.
         */
        @GET("jops/operation/v1/homePopup")
        fun getFloatImg(@Query("page") page: String): Observable<JDResponse<JDHomePopupData?>?>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("jops/operation/v1/setFloatLayerClose")
        fun closeAdvert(@Body body: Map<String, String>): Observable<JDResponse<Any?>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/userCourse/activeCourse")
        fun activeCourse(@Query("course_id") course_id: String?): Observable<JDResponse<Any?>>

        @GET("/jcourse/v1/course/flashSale/check")
        fun checkFlash(@Query("id") id: String): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/common/favourites/submit")
        fun collect(@Body map: Map<String, Any?>): Observable<JDResponse<JDCourseCollectResult?>>

        /**
         * Both map values are strings here, including favourableType.
         */
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/common/favourites/status")
        fun collectStatus(@Body map: Map<String, String?>): Observable<JDResponse<JDCourseCollectStatus?>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lg/course/learn")
        fun uploadStudyTimeProgress(@Body body: Map<String, Any>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/lg/course/log/events/mq")
        fun uploadTrack(@Body body: Map<String, Any>): Observable<JDResponse<Any>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/crs/dtl/coupon/getOptimal")
        fun getOptimal(@Body map: Map<String, String>): Observable<JDResponse<JDCourseOptimalData?>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/crs/dtl/coupon/getList")
        fun getCouponList(@Body map: Map<String, String>): Observable<JDResponse<JDCourseCouponListData?>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v1/crs/dtl/coupon/get")
        fun getCoupon(@Body map: Map<String, String>): Observable<JDResponse<JDCourseGetCouponData?>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/jcourse/v2/course/shoppingCart/add")
        fun addShopCart(@Body body: Map<String, Any>): Observable<JDResponse<Any?>>

        @GET("/jcourse/v1/homework/check")
        fun checkDoHomework(@Query("chapter_id") chapter_id: String?): Observable<JDResponse<Any?>>

        @GET("/jcourse/v2/course/fullReduction/course/{course_id}")
        fun fullReduction(@Path("course_id") course_id: String?): Observable<JDResponse<JDFullReduction?>>

        /**
         * No explicit Content-type header, unlike most POST endpoints in this interface.
         */
        @POST("/jops/operation/crs/send/cpo/init")
        fun sendCpoInit(@Body map: Map<String, String>): Observable<JDResponse<JDCourseDetailSendCpoInitData?>>

        @POST("/jops/operation/crs/send/cpo/get")
        fun sendCpoGet(@Body map: Map<String, String>): Observable<JDResponse<JDCourseDetailSendCpoGetData?>>

        @GET("/jcourse/v2/course/detail/getViewType")
        fun getViewType(@Query("course_id") id: String): Observable<JDResponse<JDCourseViewTypeData?>>
    }
}
