/*
 * Backs the course home screen by running repository requests inside execute, starting independent
 * ones with async and awaiting them, then shaping the results into display models. These models
 * are published through the UiStateLiveData fields or returned from execute. Course lists take
 * default, member and deposit prices from each course's price_info, and fill the member price only
 * when the member status says ifShow. Member status is kept in memberStatusCache, which the
 * course-list calls reuse and refreshPage replaces. tasksCache holds task cards that loadMore
 * hands out two at a time across pages.
 */
package com.valneno.module.course.main

import androidx.lifecycle.ViewModel
import com.valneno.module.app.repository.popup.JDAppPopupData
import com.valneno.module.app.repository.popup.JDAppPopupRepository
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseFlashData
import com.valneno.module.course.main.model.JDCourseMainData
import com.valneno.module.course.main.model.JDCourseMainTaskData
import com.valneno.module.course.main.model.JDCourseMiddleCourseTab2Data
import com.valneno.module.course.main.model.JDCourseUniItemData
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.main.main.JDMainRepository
import com.open.qskit.mvvm.core.SimpleApiPage
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlin.random.Random

class JDCourseMainViewModel : ViewModel() {
    internal val repository = JDCourseMainRepository()

    /**
     * Receives the page assembled by refreshPage.
     */
    val detailLiveData = UiStateLiveData<JDCourseMainData>()

    val checkFlashLiveData = UiStateLiveData<JDCourseFlashData.JDCourseFlashSalePageData>()

    /**
     * Receives each page built by loadMore, with task cards mixed in among the column items.
     */
    val loadMoreLiveData = UiStateLiveData<SimpleApiPage<CourseUniContentVo>>()

    /** 弹窗 */
    val popupLiveData = UiStateLiveData<JDAppPopupData?>()

    /**
     * Set by uniCourseList, listUniCourseCategory and refreshPage. Once it is non-null,
     * memberStatusApi returns it without calling the repository, so after the first status only
     * refreshPage fetches a new one.
     */
    internal var memberStatusCache: JDMemberCenterStatusData? = null
    /**
     * Task cards fetched ahead of need and consumed by tasksApi; entries are removed as they are
     * handed out, so each cached entry is handed out once.
     */
    internal val tasksCache = mutableListOf<JDCourseMainTaskData>()

    /** 新课程列表 */
    fun uniCourseList(
        source: String?,
        category_key: String?,
        school_key: String?
    ) = execute {
        // Member status and the course page are requested concurrently; the status is needed
        // before pricing because memberPriceInfo is filled only when ifShow is true.
        val memberStatusDeferred = async { memberStatusApi() }
        val dataDeferred = async { dataApi(source, category_key, school_key) }
        val memberStatus = memberStatusDeferred.await()
        val data = dataDeferred.await()
        memberStatusCache = memberStatus
        // defaultPriceInfo is the first price that is neither a member nor a deposit price. When
        // ifShow is not true, memberPriceInfo is left as it was rather than cleared. E.g.
        // price_info [member, normal, deposit] gives normal, member (if shown) and deposit.
        data.records?.forEach { course ->
            course.defaultPriceInfo = course.price_info?.firstOrNull { !it.isMemberPrice() && !it.isDeposit() }
            if (memberStatus?.ifShow == true) course.memberPriceInfo = course.price_info?.firstOrNull { it.isMemberPrice() }
            course.depositPriceIfo = course.price_info?.firstOrNull { it.isDeposit() }
        }
        data
    }

    /** 新课程作为目录 */
    fun listUniCourseCategory(
        source: String? = null,
        schoolKey: Int? = null,
    ) = execute {
        val memberStatusDeferred = async { memberStatusApi() }
        val listDeferred = async { listUniCourseCategoryApi(source, schoolKey) }
        val memberStatus = memberStatusDeferred.await()
        // sortedBy puts courses with a null stage first; this order also fixes the tab order,
        // since mutableSetOf keeps insertion order.
        val list = listDeferred.await()?.sortedBy { it.stage }
        memberStatusCache = memberStatus
        val stageSet: MutableSet<String> = mutableSetOf()
        val tabList: MutableList<JDCourseMiddleCourseTab2Data> =
            mutableListOf()
        list?.forEach { course ->
            course.defaultPriceInfo = course.price_info?.firstOrNull { !it.isMemberPrice() && !it.isDeposit() }
            if (memberStatus?.ifShow == true) course.memberPriceInfo = course.price_info?.firstOrNull { it.isMemberPrice() }
            course.depositPriceIfo = course.price_info?.firstOrNull { it.isDeposit() }
            // Courses without a stage are priced but belong to no tab.
            if (course.stage != null) stageSet.add(course.stage!!)
        }
        // One tab per distinct stage, in sorted order. E.g. stages B, A, null, A give tab A with
        // two courses and tab B with one; the null-stage course is in neither.
        stageSet.forEach {
            val courses = list?.filter { course -> course.stage == it }
            tabList.add(JDCourseMiddleCourseTab2Data(it, courses))
        }
        tabList
    }

    /** 刷新主页面 */
    fun refreshPage() = execute(detailLiveData) {
        // A page refresh always asks for the member status anew, without the cache.
        suspend fun memberStatusApi() = repository.memberStatus()
        // 确认会员状态
        val bannerDeferred = async { bannerApi() }
        val teacherDeferred = async { teacherApi() }
        val todayLiveDeferred = async { todayLiveApi() }
        val abTestDeferred = async { abTestApi() }
        val thematicDeferred = async { thematicApi() }
        val memberStatusDeferred = async { memberStatusApi() }
        val exploreDeferred = async { listUniCategoryApi() }
        // Member status is awaited and cached before the detail request runs on this coroutine,
        // while the other requests keep going in parallel.
        val memberStatus = memberStatusDeferred.await()
        memberStatusCache = memberStatus

        val mainData = repository.detail()
        val bannerData = bannerDeferred.await()
        val teacherData = teacherDeferred.await()
        val todayLiveData = todayLiveDeferred.await()
        val abTestData = abTestDeferred.await()
        val thematicList = thematicDeferred.await()
        val exploreList = exploreDeferred.await()

        // 过滤一些
        val contentList = mutableListOf<CourseUniContentVo>()
        // A search module is always put first; this changes mainData.contents in place and does
        // nothing when contents is null.
        mainData.contents?.add(0, CourseUniContentVo("search"))
        // Each module gets the data its type needs. banner and service share the same banner
        // result, and other types pass through unchanged to the hasData check.
        mainData.contents?.forEach { displayVo ->
            when (displayVo.type) {
                "banner" -> {
                    displayVo.bannerData = bannerData
                }
                "service" -> {
                    displayVo.bannerData = bannerData
                }
                "search" -> {
                    displayVo.shadingWords = mainData.shading_words
                }
                "todayLive" -> {
                    displayVo.todayLiveData = todayLiveData
                }
                "thematicPragmatic" -> {
                    thematicList?.forEach { course ->
                        course.defaultPriceInfo = course.price_info?.firstOrNull { !it.isMemberPrice() && !it.isDeposit() }
                        if (memberStatus?.ifShow == true) course.memberPriceInfo = course.price_info?.firstOrNull { it.isMemberPrice() }
                        course.depositPriceIfo = course.price_info?.firstOrNull { it.isDeposit() }
                    }
                    displayVo.thematicPragmaticData = thematicList
                }
                "goldLecturer" -> {
                    displayVo.teacherData = teacherData
                }
                "exploreProfessionalContent" -> {
                    displayVo.exploreProfessionalContent = exploreList
                }
                "contentColumn" -> {
                    // Set whenever a contentColumn module is listed, before the hasData and AB
                    // filters run.
                    mainData.hasMoreList = true
                }
            }
            // Modules without data are dropped. With an AB result, the old version hides
            // thematicPragmatic, middleCourse2 and growthPath, and any other version hides
            // middleCourse and readingCourse. With no AB result, every module with data is kept.
            if (displayVo.hasData()) {
                // 按 AB 实验版本过滤模块
                abTestData?.let {
                    if (it.oldVersion()) {
                        // old
                        if (displayVo.type != "thematicPragmatic" && displayVo.type != "middleCourse2" && displayVo.type != "growthPath") contentList.add(
                            displayVo
                        )
                    } else {
                        if (displayVo.type != "middleCourse" && displayVo.type != "readingCourse") contentList.add(
                            displayVo
                        )
                    }
                } ?: run {
                    contentList.add(displayVo)
                }
            }
        }
        // Replaces the contents with the filtered list in the original order.
        mainData.contents = contentList
        mainData
    }

    /**
     * 校验限时特惠
     */
    fun checkFlash(item: JDCourseFlashData.JDCourseFlashSalePageData) = execute(checkFlashLiveData) {
        // The item itself is the result, returned only after the check call completes without
        // throwing.
        repository.checkFlash(item.id)
        item
    }

    /**
     * 加载更多
     */
    fun loadMore(page: Int) = execute(loadMoreLiveData) {
        // Tasks load concurrently with the page request.
        val tasksDeferred = async { tasksApi() }
        val  homeList = repository.page(page)
        val tasks = tasksDeferred.await()
        val list = mutableListOf<CourseUniContentVo>()
        homeList.list?.forEach { entity ->
            list += CourseUniContentVo("contentColumnContent").apply {
                columnData = entity
            }
        }
        // Up to two task cards go in at random positions. nextInt(size + 1) allows index 0 through
        // size, so a card can also land at the end. E.g. with ten column items, the first task
        // goes at 0..10 and the second at 0..11. On an empty page the first task goes at 0.
        if (tasks.size >= 1) {
            list.add(
                Random.nextInt(list.size + 1), CourseUniContentVo("contentColumnTask").apply {
                    taskData = tasks[0]
                }
            )
        }
        if (tasks.size >= 2) {
            list.add(
                Random.nextInt(list.size + 1), CourseUniContentVo("contentColumnTask").apply {
                    taskData = tasks[1]
                }
            )
        }
        // A missing totalPage is reported as 0.
        SimpleApiPage(list, page, homeList.totalPage ?: 0)
    }

    /**
     * 订阅直播预约
     */
    fun subscribeLive(liveRoomId: String?) = execute {
        repository.subscribeLive(liveRoomId)
        liveRoomId
    }

    /**
     * 预约直播（首页直播卡片）
     */
    fun bookLiveCourse(liveRoomId: String, version: String) = repository.bookLiveCourse(liveRoomId, version)

    /**
     * Reloads the modules of the page, the live card among them.
     */
    fun requestLiveData() {
        // The result lands in uniDataLiveData, since it rebuilds every module and not only the
        // live one.
        getUniData()
    }

    /**
     * 查询直播间状态
     */
    fun liveStatus(liveRoomId: String?) = execute {
        repository.liveStatus(liveRoomId)
    }

    /**
     * 刷新今日直播
     */
    fun refreshTodayLive() = execute {
        repository.todayLive()
    }

    /**
     * 获取 tab 列表
     */
    fun tabList() = execute {
        repository.tabList()
    }

    fun listUniProfessional(categoryId: String?) = execute {
        repository.listUniProfessional(categoryId)
    }

    /**
     * Filled by getUniData, and so also by requestLiveData.
     */
    val uniDataLiveData = UiStateLiveData<List<JDCourseUniItemData>>()
    //获取顶部tabs数据
    fun getUniTopTab() = execute {
        // Fetches the whole uni info only to return its tabs.
        repository.getUniInfo().tabs
    }

    //获取所有模块数据
    fun getUniData() = execute(uniDataLiveData) {
        val list = mutableListOf<JDCourseUniItemData>()

        // Banner, live and public-list requests run concurrently with getUniInfo; their results
        // are attached to the uni info object before any item is built.
        val uniNewDeferred = async { bannerApi() }
        val uniLiveDeferred = async { uniLiveApi() }
        val publicListDeferred = async { publicListApi() }
        val uniNew = repository.getUniInfo()
        val banner = uniNewDeferred.await()
        val uniLive = uniLiveDeferred.await()
        val publicList = publicListDeferred.await()

        uniNew.bannerData = banner
        uniNew.liveData = uniLive
        uniNew.publicListData = publicList

        // The header item is always first. Each later item is added, in the fixed order shown,
        // only when its source list is non-empty, and all items share the same uniNew instance.
        val itemUniHeader = JDCourseUniItemData(0, uniNew)
        list.add(itemUniHeader)

        if (!uniNew.become_consult?.list.isNullOrEmpty()) {
            val uniItemConsult = JDCourseUniItemData(2, uniNew)
            list.add(uniItemConsult)
        }
        if (!uniNew.growth_path?.items.isNullOrEmpty()) {
            val uniGrowth = JDCourseUniItemData(3, uniNew)
            list.add(uniGrowth)
        }
        if (!uniNew.lecturers.isNullOrEmpty()) {
            val uniItemTalkHead = JDCourseUniItemData(4, uniNew)
            list.add(uniItemTalkHead)
        }
        if (!uniNew.practical_courses.isNullOrEmpty()) {
            val uniItemOpen = JDCourseUniItemData(5, uniNew)
            list.add(uniItemOpen)
        }
        // Checks the separately fetched publicList rather than a field that came with uniNew.
        if (!publicList?.data.isNullOrEmpty()) {
            val uniItemPublic = JDCourseUniItemData(6, uniNew)
            list.add(uniItemPublic)
        }

        list
    }

    /** 弹窗 */
    fun refreshPopup() = execute(popupLiveData) {
        popupApi()
    }

    /** 关闭弹窗 */
    fun closePopup(bannerId: String?) {
        // No LiveData field receives the result of closing.
        execute {
            closePopupApi(bannerId)
        }
    }

    /** 首页 - 选项 - 获取会员信息，有缓存时直接使用缓存 */
    private suspend fun memberStatusApi() = memberStatusCache ?: repository.memberStatus()

    /** 首页 - 选项 - 获取当前tab的数据 */
    private suspend fun dataApi(source: String?, categoryKey: String?, schoolKey: String?) =
        repository.uniCourseList(source, categoryKey, schoolKey)

    private suspend fun listUniCourseCategoryApi(source: String?, schoolKey: Int?) =
        repository.listUniCourseCategory(source, schoolKey)

    /** The "course" banner. */
    private suspend fun bannerApi() = JDMainRepository.banner("course")

    /** 获取老师列表 */
    private suspend fun teacherApi() = repository.teachers()

    /** 获取今日直播 */
    private suspend fun todayLiveApi() = repository.todayLive()

    /**
     * May yield null, in which case refreshPage keeps every module that has data.
     */
    private suspend fun abTestApi() = repository.abTest()

    /** 获取 thematicPragmatic 分类的课程 */
    private suspend fun thematicApi() = repository.listUniCourseCategory("thematicPragmatic")

    /** 获取分类列表 */
    private suspend fun listUniCategoryApi() = repository.listUniCategory()

    private suspend fun uniLiveApi() = repository.uniLive()

    /** Always page 1. */
    private suspend fun publicListApi() = repository.publicList(1)

    /** Refills the cache when fewer than two tasks remain, then hands out up to two of them. */
    private suspend fun tasksApi(): List<JDCourseMainTaskData> {
        // A stock of two or more is served without a request. E.g. one cached task and three
        // fetched make four; two are handed out, and the next call serves the other two without
        // fetching.
        if (tasksCache.size < 2) {
            repository.tasks()?.let { tasksCache.addAll(it) }
        }
        return arrayListOf<JDCourseMainTaskData>().also {
            // Takes from the front, so tasks go out in the order the repository returned them;
            // when nothing is cached or fetched, the page gets no task cards.
            if (tasksCache.isNotEmpty()) it.add(tasksCache.removeAt(0))
            if (tasksCache.isNotEmpty()) it.add(tasksCache.removeAt(0))
        }
    }

    /** 获取弹窗信息 */
    private suspend fun popupApi() = JDAppPopupRepository.refreshPopup("course_uni")

    private suspend fun closePopupApi(bannerId: String?) = JDAppPopupRepository.closePopup(bannerId)
}
