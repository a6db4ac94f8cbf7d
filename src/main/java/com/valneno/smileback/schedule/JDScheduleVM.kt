/*
 * Loads a paged schedule list into one in-memory list and wraps several single requests: claiming
 * and making boxes, listing openable boxes, recommendations, a feedback questionnaire and a popup
 * check. Three Retrofit interfaces are built on different JDNetwork clients. Each public method
 * builds a body, hands the Observable to task with a JDObserver or Observer, and reports back
 * through a callback or the caller's observer. refresh and loadMore share currentPage, mData and
 * hasMore, and later pages are checked against what mData already holds. Questionnaire results are
 * kept in private fields, so their getters only return values after the matching request has
 * succeeded.
 */
package com.valneno.smileback.schedule

import com.valneno.smileback.common.net.Response
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.schedule.model.JDBoxDetailEntity
import com.valneno.smileback.schedule.model.JDBoxOpenEntity
import com.valneno.smileback.schedule.model.JDBoxScheduleEntity
import com.valneno.module.consult.recommend.answer.model.JDConstantCommitAnswerInfo
import com.valneno.smileback.schedule.model.JDConsultListData
import com.valneno.smileback.schedule.model.JDConsultantQuestionData
import com.valneno.smileback.schedule.model.JDCourseListData
import com.valneno.smileback.schedule.model.JDMadeBoxEntity
import com.valneno.smileback.schedule.model.JDRepeatData
import com.valneno.smileback.schedule.model.JDScheduleData
import com.valneno.smileback.schedule.model.JDScheduleTopNoticeData
import com.valneno.smileback.schedule.model.JDUserTaskData
import com.valneno.smileback.schedule.model.QuestionAnswerVo
import com.valneno.smileback.schedule.model.TestingProduct
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

class JDScheduleVM {

    /**
     * Endpoints on the JDNetwork.java() client. POST bodies are maps sent as JSON, and the default
     * query values on feedbackQuestion and checkRepeatCommit let callers pass no arguments.
     */
    interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/schedule/list")
        fun scheduleList(@Body body: Map<String, String?>): Observable<JDResponse<JDScheduleData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/schedule/done")
        fun clickBoxDone(@Body body: Map<String, String?>): Observable<JDResponse<Any>>

        //制作盲盒满意并提交
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/blindbox/custommade")
        fun madeBox(@Body body: Map<String, String?>): Observable<JDResponse<JDMadeBoxEntity>>

        //可以打开的盲盒列表
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/blindbox/open")
        fun openBoxList(@Body body: Map<String, String?>): Observable<JDResponse<JDBoxOpenEntity>>

        //盲盒详情
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/tag/api/blindbox/overview")
        fun boxDetail(@Body body: Map<String, String?>): Observable<JDResponse<JDBoxDetailEntity>>

        //冒泡问卷列表
        @GET("/capi/answerQuestion/list")
        fun feedbackQuestion(@Query("questionModule") questionModule: String = "blindBox"): Observable<JDResponse<JDConsultantQuestionData>>

        //检测是否重复提交指定类型问卷
        @GET("/japi/v1/auth/getUserAnswer")
        fun checkRepeatCommit(@Query("businessType") businessType: String = "blindBox", @Query("needQuestion") needQuestion: String = "true"): Observable<JDResponse<JDRepeatData>>

        //保存问卷
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/capi/answerQuestion/answer")
        fun saveQuestion(@Body body: JDConstantCommitAnswerInfo): Observable<JDResponse<Any>>

        //检查是否有弹窗
        @POST("/tag/api/blindbox/hasPopup")
        fun checkHasPopup(): Observable<JDResponse<Any>>

        // 获取推荐的测试
        @GET("xlcp/v1/product/list")
        fun productList(
            @Query("user_id") userId: String?,
            @Query("category_id") categoryId: String?,
        ): Observable<JDResponse<List<TestingProduct>>>

        /** 获取课程列表 */
        @GET("/jcourse/v1/course/index/page")
        fun list(
            @Query("category_key") category_key: String?,
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int,
            @Query("school_key") school_key: String?,
            @Query("source") source: String?,
        ): Observable<JDResponse<JDCourseListData>>
    }

    /**
     * Created on the JDNetwork.web() client, and the map entries are sent as query parameters.
     */
    interface RecommendApi {
        // 获取推荐的咨询师列表
        @GET("/capi/consultation/consultants/list")
        fun consultantsList(@QueryMap body: Map<String, String>): Observable<JDResponse<JDConsultListData>>
    }

    /**
     * Unlike the other endpoints, this one returns Response rather than JDResponse and is created
     * on the JDNetwork.ruby() client.
     */
    interface RubyApi {
        @GET("/api/v1/me_v2")
        fun todo(): Observable<Response<JDUserTaskData>>
    }

    /**
     * Both api and recommendApi are built on first use, while rubyApi below is built as soon as
     * the instance is constructed.
     */
    private val api by lazy {
        JDNetwork.java().create(Api::class.java)
    }

    private val recommendApi by lazy {
        JDNetwork.web().create(RecommendApi::class.java)
    }

    private val rubyApi = JDNetwork.ruby().create(RubyApi::class.java)

    /**
     * Page number last reported by the server, and 0 until the first success, so loadMore on a
     * fresh instance asks for page 1.
     */
    private var currentPage = 0

    /**
     * Backing list for data. The getter hands out this same mutable instance, so caller edits
     * change the duplicate checks and dataPosition numbering of later pages.
     */
    private val mData by lazy { ArrayList<JDBoxScheduleEntity>() }

    /**
     * Recomputed after every successful page from the server's currPage and totalPage.
     */
    var hasMore = false
        private set

    // 当天是否有任务
    var todayHasSchedule = false
        private set

    // 用来判断是否有咨询小卡片
    var hasConsultNotice = false

    val data: MutableList<JDBoxScheduleEntity>
        get() {
            return mData
        }

    // 下拉刷新盒子列表
    fun refresh(callback: (success: Boolean, error: String?) -> Unit) {
        // mData is cleared only when page 1 succeeds, so a failed refresh keeps the old items.
        requestData(1, callback)
    }

    // 上拉加载
    fun loadMore(callback: (success: Boolean, error: String?) -> Unit) {
        // The next page comes from the server-reported currPage, not from how many items are held.
        val page = currentPage + 1

        requestData(page, callback)
    }

    /**
     * All body values are strings, and the page size is fixed at 10.
     */
    private fun requestData(page: Int, callback: (success: Boolean, error: String?) -> Unit) {
        val body = mapOf(
            "currPage" to "$page",
            "pageSize" to "10",
        )

        // This map runs before onSuccess, so the checks below see mData as it was before this page
        // is appended.
        val observable = api
            .scheduleList(body)
            .map {
//               日程列表管理
                // 第一页不需要去重
                if (page != 1) {
                    // 如果添加进来的日程中的时间日子相同，并且是盲盒日程，则不添加
                    val schedules = mutableListOf<JDBoxScheduleEntity>()
                    // For example, if mData holds a type 99 entry dated D and the new page has
                    // type 99 entries dated D and E, only E is kept. Entries of any other type are
                    // always kept. Entries in the same incoming page are never compared with each
                    // other, because only mData is searched.
                    it.data?.schedules?.forEachIndexed { index, boxScheduleEntity ->
                        if (boxScheduleEntity.type == 99) {
                            //是盲盒，只添加不同日期的日程
                            var entity = mData.find { tmp ->
                                tmp.type == boxScheduleEntity.type && tmp.scheduleDate == boxScheduleEntity.scheduleDate
                            }
                            if (entity == null) {
                                schedules.add(boxScheduleEntity)
                            }
                        } else {
                            schedules.add(boxScheduleEntity)
                        }
                    }
                    // Writing the filtered list back onto the response makes onSuccess append only
                    // the kept entries.
                    it.data?.schedules = schedules
                }

//              处理数据位置
                var dataPosition = if (page == 1) {
                    0
                } else {
                    // 从已加载的最后一条非盲盒日程的位置继续编号
                    val entity = mData.findLast { tmp ->
                        tmp.type != 99
                    }
                    if (null != entity) {
                        entity.dataPosition + 1
                    } else {
                        0
                    }
                }

                it.data?.schedules?.forEach {
                    // 当前不记录盲盒的位置
                    if (it.type != 99) {
                        // 给dataPosition赋值
                        it.dataPosition = dataPosition
                        dataPosition++
                    }
                }

                // The same response object is passed on, now filtered and numbered.
                it
            }

        task(observable, object : JDObserver<JDScheduleData>() {
            override fun onSuccess(t: JDScheduleData?) {

                // With null data, no state changes, but the callback below still reports success.
                t?.let {
                    todayHasSchedule = it.todayHasSchedule

                    if (page == 1) {
                        mData.clear()
                    }

                    it.schedules?.let {
                        mData.addAll(it)
                    }

                    // If currPage is null, currentPage falls back to 1. If currPage or totalPage
                    // is missing, hasMore treats it as 0. For example, currPage 2 and totalPage 3
                    // give hasMore true, and 3 of 3 gives false.
                    currentPage = it.currPage ?: 1
                    hasMore = (it.currPage ?: 0) < (it.totalPage ?: 0)
                }

                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, error.message)
            }
        })
    }

    // 点击领取盲盒
    fun clickBox(boxId: String, callback: (success: Boolean) -> Unit) {
        // Only success or failure is reported; mData is not updated here.
        val body = mutableMapOf(
            "boxId" to boxId
        )

        val observable = api.clickBoxDone(body)

        task(observable, object : JDObserver<Any>() {
            override fun onSuccess(t: Any?) {
                callback.invoke(true)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false)
            }
        })
    }

    /**
     * The caller's observer receives the result directly, with no state kept here.
     */
    fun madeBox(questionId: String, observer: JDObserver<JDMadeBoxEntity>) {
        val body = mapOf(
            "questionId" to questionId
        )

        task(api.madeBox(body), observer)
    }

    fun openBoxList(observable: JDObserver<JDBoxOpenEntity>) {
        // An empty body is sent.
        val body: MutableMap<String, String?> = HashMap()

        task(api.openBoxList(body), observable)
    }

    // 获取超值服务小卡片数据
    fun refreshTopNotice(callback: (notive: JDScheduleTopNoticeData?) -> Unit) {
        val observableBox =
            api.boxDetail(mapOf()).onErrorReturn { JDResponse() } as Observable<JDResponse<JDBoxDetailEntity>>
        val observableTodo =
            rubyApi.todo().onErrorReturn { Response() } as Observable<Response<JDUserTaskData>>

        val observables = Observable.zip(
            observableBox, observableTodo, { boxResponse, todoResponse ->
                val data = JDScheduleTopNoticeData()
                data.boxDetail = boxResponse.data

                // The time and address checks run first, so the first item becomes nameItem only
                // if it is neither. When several items match the same branch, the last one
                // overwrites the earlier ones, so a later non-time, non-address item wins
                // otherItem.
                todoResponse.data?.todo?.meta?.forEachIndexed { index, item ->
                    when {
                        item.isTime() -> {
                            todoResponse.data?.todo?.timeItem = item
                        }

                        item.isAddress() -> {
                            todoResponse.data?.todo?.addressItem = item
                        }

                        index == 0 -> {
                            todoResponse.data?.todo?.nameItem = item
                        }

                        else -> {
                            todoResponse.data?.todo?.otherItem = item
                        }
                    }
                }

                data.todo = todoResponse.data?.todo

                return@zip data
            }
        )

        task(observables, object : Observer<JDScheduleTopNoticeData> {
            override fun onSubscribe(d: Disposable) {

            }

            // Any error that still reaches here reports null.
            override fun onError(e: Throwable) {
                callback.invoke(null)
            }

            override fun onComplete() {

            }

            override fun onNext(t: JDScheduleTopNoticeData) {
                hasConsultNotice = t.todo != null
                callback.invoke(t)
            }
        })
    }

    fun boxDetail(observable: JDObserver<JDBoxDetailEntity>) {
        task(api.boxDetail(mapOf()), observable)
    }

    //获取推荐测试
    fun getRecommendTest(observer: JDObserver<List<TestingProduct>>) {
        val userId = JDUserHelper.get.userId()
        // The category is sent as an empty string, so the request carries only the current user id
        // as a filter.
        task(api.productList(userId, ""), observer)
    }

    //获取推荐咨询
    fun getRecommendConsult(observer: JDObserver<JDConsultListData>) {
        val body: MutableMap<String, String> = mutableMapOf()
        // Only the first page of consultants is requested.
        body["pageNum"] = "1"
        task(recommendApi.consultantsList(body), observer)
    }

    //获取推荐课程
    fun getRecommendCourse(observer: JDObserver<JDCourseListData>) {
        // Category key, page 1, page size 10, school key and source are all fixed.
        task(api.list(
            "recommend",
            1,
            10,
            "all",
            "schedule",
        ), observer)
    }

    /**
     * Questionnaire state is filled by getQuestionData and checkRepeatCommit. It stays null or
     * false until those succeed.
     */
    private var questions: List<QuestionAnswerVo>? = null
    private var questionModule: String? = null

    private var questionList: String? = null
    private var answerStatus = false

    fun getQuestionData(callback: (success: Boolean, error: Throwable?) -> Unit) {
        task(api.feedbackQuestion(), object : JDObserver<JDConsultantQuestionData>() {
            override fun onSuccess(t: JDConsultantQuestionData?) {
                // Both fields are overwritten on success, and become null if the payload is null.
                questions = t?.questionAnswerVos
                questionModule = t?.questionModule
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                error.printStackTrace()
                callback.invoke(false, error)
            }
        })
    }


    fun checkRepeatCommit(callback: (success: Boolean, error: Throwable?) -> Unit) {
        task(api.checkRepeatCommit(), object : JDObserver<JDRepeatData>() {
            override fun onSuccess(t: JDRepeatData?) {
                // With a null payload the callback is not invoked, and answerStatus and
                // questionList keep their earlier values.
                if (null == t) {
                    return
                }
                answerStatus = t.answer_status
                questionList = t.question_list
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                error.printStackTrace()
                callback.invoke(false, error)
            }
        })
    }

    fun saveQuestion(
        info: JDConstantCommitAnswerInfo,
        callback: (success: Boolean, error: Throwable?) -> Unit
    ) {
        val observable = api.saveQuestion(info)
        task(observable, object : JDObserver<Any>() {
            override fun onSuccess(t: Any?) {
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                error.printStackTrace()
                callback.invoke(false, error)
            }
        })
    }

    /**
     * Success means only that the request completed; the response body is ignored.
     */
    fun checkPopup(callback: (success: Boolean, error: Throwable?) -> Unit) {
        val observable = api.checkHasPopup()
        task(observable, object : JDObserver<Any>() {
            override fun onSuccess(t: Any?) {
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, error)
            }
        })
    }

    /**
     * The getters return the last values stored by the questionnaire requests above.
     */
    fun getAnswerStatus(): Boolean {
        return answerStatus
    }

    fun getQuestions(): List<QuestionAnswerVo>? {
        return questions
    }

    fun getQuestionList(): String? {
        return questionList
    }

    fun getQuestionModule(): String? {
        return questionModule
    }
}
