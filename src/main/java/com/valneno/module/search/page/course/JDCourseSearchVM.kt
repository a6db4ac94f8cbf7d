/*
 * Holds the state behind a course and lecturer search screen. Its core is one shared pageData list
 * that every flow clears or extends in place before invoking its callback. History with hot
 * searches, keyword association, course search with a recommendation fallback, and lecturer search
 * with a top-lecturer fallback each fetch through the Api interface and quicklyTask2. Each then
 * converts the response into JDCourseSearchMultiItemEntity rows told apart by an integer type.
 * Course and lecturer searches share keyword, currentPage and hasMore, so searchNew or
 * searchLecturer must run before searchMore or searchLecturerMore, and the most recent search owns
 * the paging state.
 */
package com.valneno.module.search.page.course

import com.valneno.module.course.main.model.JDCourseTeacherData
import com.valneno.module.search.bean.JDCourseSearchCourseShowTag
import com.valneno.module.search.bean.JDCourseSearchData
import com.valneno.module.search.bean.JDCourseSearchLecturerData
import com.valneno.module.search.bean.JDCourseSearchMultiItemEntity
import com.valneno.module.search.bean.JDCourseSearchPopularData
import com.valneno.module.search.bean.JDCourseSearchRmdData
import com.valneno.module.search.bean.JDMainSearchAssociateData
import com.valneno.module.search.bean.JDMainSearchSuggestAndHotData
import com.valneno.module.search.historyDB.JDSearchHistoryDBHelper
import com.valneno.module.search.historyDB.JDSearchHistoryItem
import com.valneno.module.search.historyDB.JDSearchHistoryTableType
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Instances keep state across calls: keyword, paging counters and cached responses persist between
 * requests and are reset only by the flows noted below.
 */
class JDCourseSearchVM {

    /**
     * Set only by searchNew and searchLecturer; innerSearch and innerSearchLecturer send it as
     * "key", so load-more calls reuse the last keyword, and it is null until a search has run.
     */
    var keyword: String? = null
        private set
    /**
     * Scratch value rewritten for every recommended course inside innerRecommend; after a batch it
     * holds the last course's stage text, or "" when that course had none.
     */
    var tagText = ""

    /**
     * Buffer that joins a course's stage tags with a "/" after each one; cleared per course before
     * use.
     */
    val tagDifficultyText = StringBuilder()

    /**
     * Both are created on first use, so constructing the class opens neither the network client
     * nor the history database.
     */
    private val api by lazy { JDNetwork.java().create(Api::class.java) }
    private val dbHelper by lazy { JDSearchHistoryDBHelper(JDSearchHistoryTableType.COURSE) }

    // 分页数据
    var currentPage = 1
        private set
    /**
     * Recomputed from page_total on every successful first or next page, and forced to false
     * whenever a fallback recommendation list is shown.
     */
    var hasMore = false
        private set

    /**
     * Snapshot of the course-table history read from the database; set to null by
     * clearSearchHistory.
     */
    var historyData: List<JDSearchHistoryItem>? = null
    var popularData: JDCourseSearchPopularData? = null
    /**
     * Last successful association response; a failed associate call leaves it untouched and it is
     * reused.
     */
    private var associateData: JDMainSearchAssociateData? = null
    /**
     * Cache that is replaced only when peopleAttention succeeds, so failures and
     * clearSearchHistory rebuild from the previous value.
     */
    var suggestAndHotData: JDMainSearchSuggestAndHotData? = null

    // 列表所有数据集合，所有页面类型的数据都改变这个集合，然后再调用列表刷新方法
    val pageData by lazy { mutableListOf<JDCourseSearchMultiItemEntity>() }

    /**
     * Resets currentPage to 1 and empties the list before the request, then invokes the callback
     * exactly once after zipHistoryAndPopularData rebuilds the rows; hasMore is not changed here.
     */
    fun loadSearchHistoryAndPopular(callback: () -> Unit) {
        pageData.clear()
        currentPage = 1

        // History is read synchronously from the database. If peopleAttention fails, the rows are
        // rebuilt from history and any previously cached popular data.
        historyData = dbHelper.getSearchHistory()?.toMutableList()

        // The hot-search request is sent with type 1.
        val obs = api.peopleAttention(1)

        // callback fires whether or not the request succeeds; the cache is updated only on success.
        quicklyTask2(obs) { successful, data, _ ->
            if (successful && data != null) {

                suggestAndHotData = data

            }
            zipHistoryAndPopularData()
            callback()
        }

    }

    /**
     * Sends the partial keyword with type "1"; the list is cleared before the request and again in
     * the callback, so the rebuilt list holds only association rows even if something was added
     * while the request ran.
     */
    fun associate(key: String, callback: (successful: Boolean) -> Unit) {

        val request = mapOf(
            "key" to key,
            "type" to "1"
        )
        pageData.clear()
        val ob = api.associate(request)
        quicklyTask2(ob) { successful, data, _ ->
            pageData.clear()
            // On failure associateData keeps its earlier value, so the rows come from the last
            // successful response, or are only the type 15 entry if none exists, and the callback
            // receives false.
            if (successful) {
                associateData = data
                setAssociateData()
                callback.invoke(true)
            } else {
                setAssociateData()
                callback.invoke(false)
            }

        }
    }

    /**
     * Appends rows in a fixed order and relies on the caller having cleared pageData. Example: 2
     * courses, no course URL, 1 lecturer and a lecturer URL give types 11 (index 0), 11 (index 1),
     * 13 (index 0), 14, then 5. A null associateData or all-empty fields give a single type 15
     * entry.
     */
    private fun setAssociateData() {
        associateData?.apply {
            // The outer ?. skips a null list; takeUnless additionally drops an empty one, so no
            // type 11 rows are added for it.
            courseList?.takeUnless {
                it.isNullOrEmpty()
            }?.withIndex()?.forEach {
                pageData.add(
                    JDCourseSearchMultiItemEntity(
                        11,
                        associateCourseEntity = it.value,
                        index = it.index
                    )
                )
            }
            courseUrl?.takeUnless { it.isNullOrEmpty() }?.apply {
                pageData.add(
                    JDCourseSearchMultiItemEntity(
                        12,
                        associateCourseUrl = courseUrl
                    )
                )
            }

            lecturerList?.takeUnless { it.isNullOrEmpty() }?.withIndex()?.forEach {
                pageData.add(
                    JDCourseSearchMultiItemEntity(
                        13,
                        associateLectureEntity = it.value,
                        index = it.index
                    )
                )
            }
            lecturerUrl?.takeUnless { it.isNullOrEmpty() }?.apply {
                // lecturerUrl is passed as the tenth positional argument, after nine nulls, rather
                // than by name.
                pageData.add(
                    JDCourseSearchMultiItemEntity(
                        14, null, null, null, null, null, null, null, null,
                        lecturerUrl
                    )
                )
            }

        }

        // Because the caller cleared the list, this check reflects only the association rows added
        // just above.
        if (pageData.isNotEmpty()) {
            pageData.add(
                JDCourseSearchMultiItemEntity(
                    5
                )
            )
        } else {
            pageData.add(
                JDCourseSearchMultiItemEntity(
                    15
                )
            )
        }


    }


    /**
     * Rebuilds the list as types 1 and 2 for history, 8 and 9 for popular searches, then 10 for
     * hot lists. Example: history ["a","b"], empty popularSearches and a non-empty readList give
     * 1, 2 (["a","b"]), 10.
     */
    private fun zipHistoryAndPopularData() {
        pageData.clear()

        val tempHistoryList = mutableListOf<String>()
        // Keywords are copied in the order the database helper returned them.
        historyData?.forEach {
            tempHistoryList.add(it.keywords)
        }
        if (tempHistoryList.isNotEmpty()) {
            pageData.add(JDCourseSearchMultiItemEntity(1))
            pageData.add(
                JDCourseSearchMultiItemEntity(
                    2,
                    history = tempHistoryList
                )
            )
        }

        suggestAndHotData?.apply {

            // The comparison with false is true only when popularSearches is non-null and
            // non-empty.
            if (popularSearches?.isNullOrEmpty() == false) {
                pageData.add(JDCourseSearchMultiItemEntity(8))
                pageData.add(
                    JDCourseSearchMultiItemEntity(
                        9,
                        popularData = popularSearches
                    )
                )
            }
            // return@apply skips only the type 10 entry; when any of the three lists has items,
            // the whole response object is attached.
            if (dakaList.isNullOrEmpty() && healingList.isNullOrEmpty() && readList.isNullOrEmpty()) {
                return@apply
            }
            pageData.add(
                JDCourseSearchMultiItemEntity(
                    10,
                    hotData = this
                )
            )


        }
    }

    /**
     * 重新搜索：清空前一次搜索结果，第一页结果为空时走推荐流程
     */
    fun searchNew(keyword: String, callback: (Boolean, Throwable?) -> Unit) {
        // The keyword is stored and written to history before the request, so a failed search is
        // still recorded, and later searchMore calls use this keyword.
        this.keyword = keyword

        dbHelper.insertOrUpdateHistory(keyword)

        // On failure pageData is left untouched, so the previous results stay on screen.
        innerSearch(1) { successful, data, t ->
            if (successful) {


                // 清空分页和结果
                pageData.clear()
                // 重设当前页为 1
                currentPage = 1
                // 第一页数据
                val list = data?.showList
                // A null or empty first page triggers the recommendation request for page 1; the
                // type 6 entry is prepended only when recommendations actually arrive.
                if (list.isNullOrEmpty()) {
                    // 搜索到列表为空，走推荐流程
                    innerRecommend(1) { successful, data, t ->
                        if (successful) {
                            data?.showList?.takeIf { it.isNotEmpty() }?.apply {
                                pageData.add(JDCourseSearchMultiItemEntity(6))
                                pageData.addAll(this)
                            }
                        }
                        // 无论如何 hasMore 都不能要了
                        hasMore = false
                        // Reports success even if the recommendation request failed, in which case
                        // the list is left empty.
                        callback(true, null)
                    }
                } else {
                    // 搜索有结果
                    pageData.addAll(list)
                    // 根据总页数设置 hasMore
                    hasMore = (data?.page_total ?: 0) > 1
                    callback(true, null)
                }
            } else {
                // 第一页请求搜索失败，不走推荐逻辑
                callback(false, t)
            }
        }
    }

    /**
     * Does not consult hasMore itself; it always requests currentPage + 1 with the stored keyword
     * and appends to the existing list.
     */
    fun searchMore(callback: (Boolean, Throwable?) -> Unit) {
        val nextPageNum = currentPage + 1
        innerSearch(nextPageNum) { successful, data, t ->
            if (successful) {
                // 先设置 nextPageNum 为 currentPage
                currentPage = nextPageNum
                // 根据总页数设置 hasMore
                hasMore = (data?.page_total ?: 0) > nextPageNum
                // 搜索结果追加

                data?.showList?.let {
                    pageData.addAll(it)
                }
                callback(true, null)
            } else {
                callback(false, t)
            }
        }
    }

    /**
     * Runs synchronously with no network request and no callback: it wipes the database table and
     * rebuilds the rows from the cached suggestAndHotData only.
     */
    fun clearSearchHistory() {
        dbHelper.clearHistory()
        historyData = null
        pageData.clear()
        zipHistoryAndPopularData()
    }

    /**
     * Requests 10 results per page. The map step mutates the payload before the callback sees it.
     * resultIndex restarts at 1 on every page because it comes from this page's list index, so the
     * first course of page 2 also gets 1. Tags are appended in order: type 0 when has_diploma is
     * 1, then type 4 for the first tag_list entry.
     */
    private fun innerSearch(
        current: Int,
        callback: (Boolean, JDCourseSearchData?, Throwable?) -> Unit
    ) {

        val request = mapOf(
            "key" to keyword,
            "page_num" to "$current",
            "page_size" to "10"
        )

        // When the response has no data, apply is skipped and the response passes through
        // unchanged.
        val ob = api.search(request).map {
            it.data?.apply {
                // 给完整列表数据前加一个 rank
                es_course_list
                    ?.takeIf { it.isNotEmpty() }
                    ?.withIndex()
                    ?.forEach { currentItem ->
                        val course = currentItem.value
                        // 给 rank 设置数据
                        course.resultIndex = currentItem.index + 1

                        // Created if missing so the appends below never fall through a null list;
                        // existing tags on the object are kept and extended.
                        if(course.showTagList == null){
                            course.showTagList = mutableListOf()
                        }

                        // 接口返回字段中有 学位学历的标签
                        if (course.has_diploma==1) {
                            course.showTagList?.add(
                                JDCourseSearchCourseShowTag(
                                    0,
                                    null
                                )
                            )
                        }
                        // 接口返回字段中有 标签（多字符标签，只显示一个）
                        course.tag_list?.firstOrNull()?.let {
                            course.showTagList?.add(
                                JDCourseSearchCourseShowTag(
                                    4,
                                    it
                                )
                            )
                        }


                        // Created only when there is at least one course, so an empty page leaves
                        // showList null, which searchNew treats as no results.
                        if (showList == null)
                            showList = mutableListOf()

                        showList?.add(
                            JDCourseSearchMultiItemEntity(
                                4,
                                courseEntity = course
                            )
                        )
                    }
            }
            return@map it


        }

        quicklyTask2(ob, callback)

    }

    // 推荐课程转换为列表项后放入 showList
    private fun innerRecommend(
        current: Int,
        callback: (Boolean, JDCourseSearchRmdData?, Throwable?) -> Unit
    ) {
        // Fixed query: category_key "recommend", page_size 6, school_key "all" passed
        // positionally, source "search"; only page 1 is ever requested by this class.
        val ob = api.recommend(
            category_key = "recommend",
            current = current,
            pageSize = 6,
            "all",
            source = "search"
        ).map {
            // Each recommended course gets tags in this order: type 0 when diploma is 1, type 3
            // for joined stage text, type 1 for the first entry of tags.
            it.data?.apply {
                records
                    ?.takeIf { it.isNotEmpty() }
                    ?.withIndex()
                    ?.forEach { currentItem ->
                        val course = currentItem.value
                        // 给 rank 设置数据
                        course.resultIndex = currentItem.index + 1

                        if(course.showTagList == null){
                            course.showTagList = mutableListOf()
                        }


                        // 接口返回字段中有 学位学历的标签
                        if (course.diploma==1) {
                            course.showTagList?.add(
                                JDCourseSearchCourseShowTag(
                                    0,
                                    null
                                )
                            )
                        }

                        // 有课程阶段
                        tagDifficultyText.clear()
                        // Both buffers are reset per course so one course's stages never carry
                        // into the next.
                        tagText = ""
                        // Example: stage_tags ["Basic","Advanced"] build "Basic/Advanced/", the
                        // trailing slash is removed to give "Basic/Advanced", and its 14
                        // characters are cut to "Basic/Adva...".
                        course.stage_tags?.withIndex()?.forEach {
                            tagDifficultyText.append("${it.value}/")
                        }

                        // 拼接之后,去掉最后一个 /
                        if (tagDifficultyText.isNotEmpty()) {
                            tagText =
                                if (tagDifficultyText.endsWith("/")) {
                                    tagDifficultyText.substring(
                                        0,
                                        tagDifficultyText.length - 1
                                    )
                                } else {
                                    tagDifficultyText.toString()
                                }
                        }

                        // Only courses with at least one stage tag receive a type 3 entry.
                        if(tagText.isNotEmpty()){
                            // 超过 10 个字符时截断
                            if (tagText.length > 10) {
                                tagText = tagText.substring(0, 10) + "..."
                            }
                            course.showTagList?.add(
                                JDCourseSearchCourseShowTag(
                                    3,
                                    tagText
                                )
                            )

                        }


                        // 接口返回字段中有 标签（多字符标签，只显示一个）
                        course.tags?.firstOrNull()?.let {
                            // Only the first tag is shown; anything longer than 7 characters keeps
                            // its first 7 plus "...", so a 9-character tag becomes 10 characters.
                            course.showTagList?.add(
                                JDCourseSearchCourseShowTag(
                                    1,
                                    if (it.length > 7) {
                                        (it.substring(0, 7) + "...")
                                    } else {
                                        it
                                    }
                                )
                            )
                        }

                        if (showList == null)
                            showList = mutableListOf()

                        // Each recommended course is wrapped as a type 7 entry in showList, which
                        // searchNew copies into pageData after the type 6 entry.
                        showList?.add(
                            JDCourseSearchMultiItemEntity(
                                7,
                                recommendEntity = course
                            )
                        )
                    }
            }
            return@map it
        }
        // The caller's callback runs first, and the error, if any, is printed afterwards.
        quicklyTask2(ob) { successful, data, t ->
            callback(successful, data, t)
            t?.printStackTrace()
        }
    }


    /**
     * Uses the same request shape as innerSearch with 10 results per page; each lecturer is
     * wrapped as a type 16 entry in rmdList with no rank and no tags.
     */
    private fun innerSearchLecturer(
        current: Int,
        callback: (Boolean, JDCourseSearchLecturerData?, Throwable?) -> Unit
    ) {

        val request = mapOf(
            "key" to keyword,
            "page_num" to "$current",
            "page_size" to "10"
        )
        val ob = api.searchLecturer(request).map {
            it.data?.apply {
                es_lecturer_list
                    ?.takeIf { it.isNotEmpty() }
                    ?.forEach { currentItem ->
                        val lecturer = currentItem
                        if (rmdList == null)
                            rmdList = mutableListOf()
                        rmdList?.add(
                            JDCourseSearchMultiItemEntity(
                                16,
                                lecturerEntity = lecturer
                            )
                        )
                    }
            }
            return@map it

        }


        quicklyTask2(ob, callback)

    }

    /**
     * Shares currentPage and hasMore with course paging, so it must follow searchLecturer rather
     * than searchNew.
     */
    fun searchLecturerMore(callback: (Boolean, Throwable?) -> Unit) {
        val nextPageNum = currentPage + 1
        innerSearchLecturer(nextPageNum) { successful, data, t ->
            if (successful) {
                // 先设置 nextPageNum 为 currentPage
                currentPage = nextPageNum
                // 根据总页数设置 hasMore
                hasMore = (data?.page_total ?: 0) > nextPageNum
                // 搜索结果追加

                data?.rmdList?.let {
                    pageData.addAll(it)
                }
                callback(true, null)
            } else {
                callback(false, t)
            }
        }
    }

    // 搜索老师，没有结果的时候走推荐老师流程
    fun searchLecturer(keyword: String, callback: (Boolean, Throwable?) -> Unit) {
        // Unlike searchNew, this does not write the keyword to the history database.
        this.keyword = keyword

        innerSearchLecturer(1) { successful, data, t ->
            if (successful) {
                // 清空分页和结果
                pageData.clear()
                // 重设当前页为 1
                currentPage = 1
                // 第一页数据
                val list = data?.rmdList
                // An empty or null first page falls back to innerRecommendLecturer, which takes no
                // page number; a type 6 entry is prepended only when recommendations arrive.
                if (list.isNullOrEmpty()) {
                    // 搜索到列表为空，走推荐流程
                    innerRecommendLecturer { successful, data, t ->
                        if (successful) {
                            data?.rmdList?.takeIf { it.isNotEmpty() }?.apply {
                                pageData.add(JDCourseSearchMultiItemEntity(6))
                                pageData.addAll(this)
                            }
                        }
                        // 无论如何 hasMore 都不能要了
                        hasMore = false
                        // Reports success even if the fallback request failed, in which case the
                        // list is left empty.
                        callback(true, null)
                    }
                } else {
                    // 搜索有结果
                    pageData.addAll(list)
                    // 根据总页数设置 hasMore
                    hasMore = (data?.page_total ?: 0) > 1
                    callback(true, null)
                }
            } else {
                // 第一页请求搜索失败，不走推荐逻辑
                callback(false, t)
            }
        }
    }

    /**
     * Requests the top-lecturer list without paging parameters and wraps each entry of list as a
     * type 17 entry in rmdList.
     */
    private fun innerRecommendLecturer(
        callback: (Boolean, JDCourseTeacherData?, Throwable?) -> Unit
    ) {
        val ob = api.recommendLecturer().map {
            it.data?.apply {
                list
                    ?.takeIf { it.isNotEmpty() }
                    ?.forEach { currentItem ->
                        val lecturer = currentItem

                        if (rmdList == null)
                            rmdList = mutableListOf()

                        rmdList?.add(
                            JDCourseSearchMultiItemEntity(
                                17,
                                recommendLecturerEntity = lecturer
                            )
                        )
                    }
            }
            return@map it
        }
        // As in innerRecommend, the callback runs before the error is printed.
        quicklyTask2(ob) { successful, data, t ->
            callback(successful, data, t)
            t?.printStackTrace()
        }

    }


    /**
     * Retrofit endpoint declarations; each method returns an RxJava Observable of JDResponse,
     * which the methods above transform with map before handing it to quicklyTask2.
     */
    interface Api {
        @GET("/jcourse/v2/course/search/popular")
        fun searchPopular(): Observable<JDResponse<JDCourseSearchPopularData>>

        /**
         * The String? value type lets a null keyword be sent; JvmSuppressWildcards keeps the Map
         * parameter type free of Java wildcards in the signature Retrofit reflects on.
         */
        @POST("/jcourse/v1/course/pageSearch")
        @JvmSuppressWildcards
        fun search(@Body params: Map<String, String?>): Observable<JDResponse<JDCourseSearchData>>

        @POST("/jcourse/v1/lecturer/pageSearch")
        @JvmSuppressWildcards
        fun searchLecturer(@Body params: Map<String, String?>): Observable<JDResponse<JDCourseSearchLecturerData>>


        @GET("/jcourse/v1/lecturer/top")
        fun recommendLecturer(): Observable<JDResponse<JDCourseTeacherData>>


        // 搜索联想
        @POST("/xapi/posts/api/index/search/associate")
        fun associate(@Body map: Map<String, String>): Observable<JDResponse<JDMainSearchAssociateData>>

        /**
         * The type query parameter is sent as an integer; this class always passes 1.
         */
        @GET("/xapi/posts/api/index/search/peopleAttention")
        fun peopleAttention(@Query("type") type: Int): Observable<JDResponse<JDMainSearchSuggestAndHotData>>


        /**
         * Paging is controlled by current and page_size; school_key and source are sent as plain
         * query strings.
         */
        @GET("/jcourse/v1/course/index/page")
        fun recommend(
            @Query("category_key") category_key: String?,
            @Query("current") current: Int,
            @Query("page_size") pageSize: Int,
            @Query("school_key") school_key: String?,
            @Query("source") source: String?
        ): Observable<JDResponse<JDCourseSearchRmdData>>

    }


}
