/*
 * Builds the item lists for a search page and publishes each one through the single LiveData
 * `pageData`, which a page observes. Three flows feed it. The idle page merges local search
 * history with hot and attention data from the network. A full search zips three requests into one
 * sectioned result list. Typing triggers association suggestions. Each flow builds a fresh list
 * and posts it whole, so the last post wins, and the cached fields (`suggestData`,
 * `suggestAndHotData`, `historyData`, `associateData`) let a rebuild reuse earlier data when a
 * request fails.
 */
package com.valneno.module.search.page.main

import androidx.lifecycle.MutableLiveData
import com.valneno.module.search.bean.JDMainABTestData
import com.valneno.module.search.bean.JDMainSearchAssociateData
import com.valneno.module.search.bean.JDMainSearchMultiItemEntity
import com.valneno.module.search.bean.JDMainSearchResultData
import com.valneno.module.search.bean.JDMainSearchSectionHeader
import com.valneno.module.search.bean.JDMainSearchSuggestAndHotData
import com.valneno.module.search.bean.JDMainSearchSuggestData
import com.valneno.module.search.bean.JDMainSearchWordData
import com.valneno.module.search.bean.JDCourseSearchCourseShowTag
import com.valneno.module.search.bean.JDSearchMainScienceData
import com.valneno.module.search.historyDB.JDSearchHistoryDBHelper
import com.valneno.module.search.historyDB.JDSearchHistoryItem
import com.valneno.module.search.historyDB.JDSearchHistoryTableType
import com.valneno.module.search.utils.JDCourseSearchSp
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.io
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Not tied to any Android lifecycle in the shown code; all state lives in plain fields and every
 * public call ends by posting to `pageData` or by invoking a callback.
 */
class JDMainSearchVM {

    // 1.1 默认搜索词
    fun defaultSuggestHint(): String? {
        // Null until `loadSuggest` has succeeded at least once, or when the response has no
        // `search_bar`.
        return suggestData?.search_bar?.value
    }

    // 1.2 默认搜索内容
    private var suggestData: JDMainSearchSuggestData? = null

    // 1.3 大家都在搜，热门，历史
    fun getSuggestAndHistoryData(suggestCallback: (Boolean) -> Unit) {
        // History is read from the database before any request, so the first rebuild below can
        // show history at once; hot data appears in it only if an earlier call already cached
        // `suggestAndHotData`.
        historyData = dbHelper.getSearchHistory()?.toMutableList()
        // First post: history plus any cached hot data. `onSuccess` posts again once fresh
        // attention data arrives.
        zipSuggestAndHistoryData()
        // Request body for the split lookup; its `resultCode` is copied onto attention items
        // below.
        val abTestMap = mapOf("splitId" to "homesearchattention")
        val abTest = javaApi.abTest(abTestMap).io()
        val peopleAttention = javaApi.peopleAttention(0).io()
        // With `zip`, the result waits for both requests, and an error from either one sends the
        // whole task to `onFail`, so attention data is dropped when only the split lookup fails.
        val task = Observable.zip(peopleAttention, abTest,
            BiFunction<JDResponse<JDMainSearchSuggestAndHotData>, JDResponse<JDMainABTestData>, JDResponse<JDMainSearchSuggestAndHotData>> { attentionResponse, abTestResponse ->
                attentionResponse.data?.peopleAttentionVoList?.forEach {
                    // Stamps every attention item with the split result, falling back to "0" when
                    // the split response has no data; e.g. `resultCode` "1" gives each item `ab` =
                    // "1".
                    it.ab = abTestResponse.data?.resultCode ?: "0"
                }
                return@BiFunction attentionResponse
            })
        task.task(object : JDObserver<JDMainSearchSuggestAndHotData>() {
            override fun onSuccess(data: JDMainSearchSuggestAndHotData?) {
                // Cached so a later `clearSearchHistory` can rebuild the hot part without a new
                // request.
                suggestAndHotData = data
                zipSuggestAndHistoryData()
                // The suggest request runs only after the attention task finishes, on both success
                // and failure. The callback flag reports only the attention task; a failed suggest
                // load does not change it.
                loadSuggest { suggestCallback.invoke(true) }
            }

            override fun onFail(error: Throwable) {
                // On failure `suggestAndHotData` keeps its previous value and no rebuild happens,
                // so the page keeps the list posted at the start of this call.
                loadSuggest { suggestCallback.invoke(false) }
            }
        })
    }

    /**
     * Keeps the previous `suggestData` when the request fails; `done` is invoked in both cases.
     */
    private fun loadSuggest(done: () -> Unit) {
        quicklyTask2(api.suggest()) { succeed, data, _ ->
            if (succeed) {
                suggestData = data
            }
            done.invoke()
        }
    }

    // 1.4 搜索
    fun search(keywords: String, callback: (Boolean, Throwable?) -> Unit) {
        // The keyword is stored in the MAIN history table before the requests start, so even a
        // search that fails is recorded.
        dbHelper.insertOrUpdateHistory(keywords)
        // 1.4.1 搜索结果
        val search = api.search(keywords).io()
        // 1.4.2 关键词内容
        val keywordParams = mapOf("searchWord" to keywords)
        // `keyword` and `science` get identical bodies built from the same search word.
        val keyword = javaApi.keyword(keywordParams).io()
        // 1.4.3 学科内容
        val scienceParams = mapOf("searchWord" to keywords)
        val science = javaApi.science(scienceParams).io()
        // 1.4.4 合并结果
        val task = Observable.zip(search,
            keyword,
            science,
            Function3<JDResponse<JDMainSearchResultData>, JDResponse<JDMainSearchWordData>,
                    JDResponse<JDSearchMainScienceData>, JDResponse<JDMainSearchResultData>> { searchData, wordData, scienceData ->
                searchData.data?.attributes?.apply {
                    // Sections are appended in a fixed order: keyword card, services, science,
                    // courses, own experts, experts, gold lecturers, tests, articles and then the
                    // footer. Each list section is a type 5 header built from that section's
                    // title, path and label, followed by its items.
                    val showList = mutableListOf<JDMainSearchMultiItemEntity>()
                    // 1.4.4.1 关键词结果
                    wordData.data?.apply {
                        // The keyword card is added only when `linkUrl` is non-blank, and it
                        // carries the whole `wordData.data` object.
                        if (linkUrl.isNullOrBlank().not()) {
                            val article = JDMainSearchMultiItemEntity(0, result = true, keyword = wordData.data)
                            showList.add(article)
                        }
                    }
                    // 1.4.4.2 服务结果
                    services?.apply {
                        // A section with null or empty data is skipped whole, so a header never
                        // appears without items.
                        if (!data.isNullOrEmpty()) {
                            // title
                            val servicesHeader = JDMainSearchMultiItemEntity(5, result = true, sectionHeader = JDMainSearchSectionHeader(title, path, label, "discover"))
                            showList.add(servicesHeader)
                            // data
                            data.forEachIndexed { index, it ->
                                it.resultIndex = index + 1
                                // The `resultIndex` set just above is 1-based and restarts in each
                                // section; e.g. the third service gets 3.
                                val servicesItem = JDMainSearchMultiItemEntity(6, result = true, servicesEntity = it)
                                showList.add(servicesItem)
                            }
                        }
                    }
                    // 1.4.4.3 学科内容
                    scienceData.data?.apply scienceApply@{
                        // The science card is added only when its title is non-blank and holds the
                        // whole science object.
                        if (title.isNullOrBlank().not()) {
                            val article = JDMainSearchMultiItemEntity(1001, result = true, science = this@scienceApply)
                            showList.add(article)
                        }
                    }
                    // 1.4.4.4 课程结果
                    courses?.apply {
                        if (!data.isNullOrEmpty()) {
                            // title
                            val coursesHeader = JDMainSearchMultiItemEntity(5, result = true, sectionHeader = JDMainSearchSectionHeader(title, path, label, "course"))
                            showList.add(coursesHeader)
                            // data
                            data.forEachIndexed { index, it ->
                                it.resultIndex = index + 1
                                // Tags are appended to whatever `showTagList` already holds, or to
                                // a new empty list when it is null.
                                if (it.showTagList == null) {
                                    it.showTagList = mutableListOf()
                                }
                                // Only the value 1 adds the type 0 tag; any other value adds
                                // nothing.
                                if (it.has_diploma == 1) {
                                    it.showTagList?.add(JDCourseSearchCourseShowTag(0, null))
                                }
                                // 只展示第一个标签
                                it.tag_list?.apply {
                                    if (isNotEmpty()) {
                                        // Only the first entry is used; e.g. `tag_list` ["a","b"]
                                        // adds one type 4 tag holding "a".
                                        it.showTagList?.add(JDCourseSearchCourseShowTag(4, first()))
                                    }
                                }
                                val coursesItem = JDMainSearchMultiItemEntity(11, result = true, courseEntity = it)
                                showList.add(coursesItem)
                            }
                        }
                    }
                    // 1.4.4.5 自己的专家结果
                    self_experts?.apply selfExperts@{
                        if (data.isNullOrEmpty().not()) {
                            // Unlike the other sections, own experts get no header item; one item
                            // carries the whole block.
                            val item = JDMainSearchMultiItemEntity(13, result = true, selfExperts = this@selfExperts)
                            showList.add(item)
                        }
                    }
                    // 1.4.4.6 相关专家
                    experts?.apply {
                        if (!data.isNullOrEmpty()) {
                            // title
                            val expertsHeader = JDMainSearchMultiItemEntity(5, result = true, sectionHeader = JDMainSearchSectionHeader(title, path, label, "consult"))
                            showList.add(expertsHeader)
                            // data
                            data.forEachIndexed { index, it ->
                                it.resultIndex = index + 1
                                val expertsItem = JDMainSearchMultiItemEntity(7, result = true, expertsEntity = it)
                                showList.add(expertsItem)
                            }
                        }
                    }
                    // 1.4.4.7 金牌讲师
                    gold_lecturer?.apply {
                        // Same header-plus-items pattern, with section key "gold_lecturer" and
                        // item type 14.
                        if (!data.isNullOrEmpty()) {
                            // title
                            val header = JDMainSearchMultiItemEntity(5, result = true, sectionHeader = JDMainSearchSectionHeader(title, path, label, "gold_lecturer"))
                            showList.add(header)
                            // data
                            data.forEachIndexed { index, it ->
                                it.resultIndex = index + 1
                                val item = JDMainSearchMultiItemEntity(14, result = true, goldEntity = it)
                                showList.add(item)
                            }
                        }
                    }
                    // 1.4.4.8 测试
                    new_testings?.apply {
                        if (!data.isNullOrEmpty()) {
                            // title
                            val testsHeader = JDMainSearchMultiItemEntity(5, result = true, sectionHeader = JDMainSearchSectionHeader(title, path, label, "testing"))
                            showList.add(testsHeader)
                            // data
                            data.forEachIndexed { index, it ->
                                it.resultIndex = index + 1
                                val testingItem = JDMainSearchMultiItemEntity(8, result = true, testingsEntity = it)
                                showList.add(testingItem)
                            }
                        }
                    }
                    // 1.4.4.9 文章
                    posts?.apply {
                        if (!data.isNullOrEmpty()) {
                            // title
                            val postsHeader = JDMainSearchMultiItemEntity(5, result = true, sectionHeader = JDMainSearchSectionHeader(title, path, label, "article"))
                            showList.add(postsHeader)
                            // data
                            data.forEachIndexed { index, it ->
                                it.resultIndex = index + 1
                                val articlesItem = JDMainSearchMultiItemEntity(30, result = true, articleEntity = it)
                                showList.add(articlesItem)
                            }
                        }
                    }
                    // 1.4.4.10 底部
                    if (showList.isNotEmpty()) {
                        // The footer is added only when some section produced items, so an empty
                        // result leaves `showList` empty rather than null.
                        val sectionFooterItem = JDMainSearchMultiItemEntity(12, result = true)
                        showList.add(sectionFooterItem)
                    }
                    // When `attributes` is null this whole block is skipped and `showList` keeps
                    // its parsed value.
                    searchData.data?.showList = showList
                }
                // The same response object is returned, now carrying the built `showList`.
                return@Function3 searchData
            })
        quicklyTask2(task) { succeed, data, err ->
            if (succeed && data != null && data.showList != null) {
                // The page list is replaced only on success with a non-null `showList`; on failure
                // the previous list stays visible.
                pageData.postValue(data.showList)
            }
            // The callback runs on both success and failure, and receives the error on failure.
            callback.invoke(succeed, err)
            err?.printStackTrace()
        }
    }

    // 1.5 清空历史
    fun clearSearchHistory() {
        // The database and the cached copy are both cleared before rebuilding, so the page drops
        // the history block but keeps the cached hot data.
        dbHelper.clearHistory()
        historyData = null
        zipSuggestAndHistoryData()
    }

    // 1.6 历史和热点合并
    private fun zipSuggestAndHistoryData() {
        val showList = mutableListOf<JDMainSearchMultiItemEntity>()
        // Collects only the keyword strings, in the order the database returned them.
        val tempData = mutableListOf<String>()
        historyData?.apply {
            if (this.isNotEmpty()) {
                this.forEach {
                    tempData.add(it.keywords)
                }
                if (tempData.isNotEmpty()) {
                    // History is a type 3 item followed by one type 4 item holding every keyword.
                    showList.add(JDMainSearchMultiItemEntity(3))
                    showList.add(JDMainSearchMultiItemEntity(4, history = tempData))
                }
            }
        }
        suggestAndHotData?.apply hotData@{
            peopleAttentionVoList?.apply attention@{
                if (isNotEmpty()) {
                    // Attention data becomes a type 1 item followed by one type 2 item carrying
                    // the whole attention list.
                    showList.add(JDMainSearchMultiItemEntity(1))
                    showList.add(JDMainSearchMultiItemEntity(2, suggestData = this@attention))
                }
            }
            // One type 15 item is added when any of the three hot lists is non-empty; e.g. only a
            // non-empty `courseHotSearchList` still adds it, carrying the full hot data object.
            if (!consultantNewsHotSearchList.isNullOrEmpty() || !courseHotSearchList.isNullOrEmpty() || !consultantHotSearchList.isNullOrEmpty()) {
                val suggestItemOther = JDMainSearchMultiItemEntity(15, hotData = this@hotData)
                showList.add(suggestItemOther)
            }
        }
        // Posts even an empty list, which blanks the page when neither history nor hot data
        // exists.
        pageData.postValue(showList)
    }

    // 1.7 联想数据缓存
    private var associateData: JDMainSearchAssociateData? = null

    // 1.8 缓存咨询搜索词
    fun cacheConsultKeyword(keyword: String?) {
        // Writes to the CONSULT table through a new helper on each call, separate from the lazily
        // created MAIN helper used by `search`.
        val dbHelper = JDSearchHistoryDBHelper(JDSearchHistoryTableType.CONSULT)
        dbHelper.insertOrUpdateHistory(keyword)
    }

    // 1.9 联想
    fun associate(key: String, callback: (Boolean) -> Unit) {
        // Every association request sends "type" as "0" alongside the typed key.
        val params = mapOf("key" to key,
            "type" to "0")
        quicklyTask2(javaApi.associate(params)) { succeed, data, _ ->
            if (succeed) {
                // On failure `associateData` is not cleared, so `setAssociateData` shows the
                // previous association results again, or the no-result item if none were ever
                // loaded.
                associateData = data
                setAssociateData()
                callback.invoke(true)
            } else {
                setAssociateData()
                callback.invoke(false)
            }
        }
    }

    // 1.10 设置联想数据
    private fun setAssociateData() {
        val showList = mutableListOf<JDMainSearchMultiItemEntity>()
        associateData?.apply {
            // 1.4.10.1 联想数据显示：头部与关键字
            showList.add(JDMainSearchMultiItemEntity(100))
            keyWordInfo?.apply {
                if (this.name.isNullOrBlank().not()) {
                    // The item reads `keyWordInfo` only after checking that its name is non-blank.
                    showList.add(JDMainSearchMultiItemEntity(102, associateSupervision = keyWordInfo))
                }
            }
            // Association items use a 0-based `index`, unlike the 1-based `resultIndex` of search
            // results.
            scienceList?.forEachIndexed { index, associateScienceData ->
                showList.add(JDMainSearchMultiItemEntity(101, associateScience = associateScienceData, index = index))
            }
            // 1.4.10.2 联想数据显示：课程
            if (!courseList.isNullOrEmpty()) {
                // Every course item repeats the section title in `typeTitle` and carries its
                // 0-based position.
                courseList.forEachIndexed { index, courseData ->
                    showList.add(JDMainSearchMultiItemEntity(
                        18,
                        typeTitle = associateData?.courseTitle,
                        associateCourseEntity = courseData,
                        index = index
                    ))
                }
            }
            if (!courseUrl.isNullOrEmpty()) {
                // 课程更多链接
                showList.add(JDMainSearchMultiItemEntity(19, associateCourseUrl = associateData?.courseUrl))
            }
            // 1.4.10.3 联想数据显示, 自己有关系的专家
            if (!selfConsultantList.isNullOrEmpty()) {
                // Own-expert items take their title from `forestTitle`.
                selfConsultantList.forEachIndexed { index, selfExpertsData ->
                    showList.add(JDMainSearchMultiItemEntity(
                        16,
                        typeTitle = associateData?.forestTitle,
                        associateSelfConsultEntity = selfExpertsData,
                        index = index
                    ))
                }
            }
            if (!selfConsultantUrl.isNullOrEmpty()) {
                // 自己的专家更多链接
                showList.add(JDMainSearchMultiItemEntity(17, associateSelfConsultUrl = associateData?.forestUrl))
            }
            //1.4.10.4 相关专家
            if (!consultantList.isNullOrEmpty()) {
                consultantList.forEachIndexed { index, associateConsultantData ->
                    showList.add(JDMainSearchMultiItemEntity(
                        20,
                        typeTitle = associateData?.consultantTitle,
                        associateConsultEntity = associateConsultantData,
                        index = index
                    ))
                }
            } else {
                // With no consultants, one type 20 item is still added, holding only the title and
                // an index read from `JDCourseSearchSp`.
                showList.add(JDMainSearchMultiItemEntity(20, typeTitle = associateData?.consultantTitle, index = JDCourseSearchSp.getIndex()))
            }
            if (!consultantUrl.isNullOrEmpty()) {
                // 查看更多按钮
                showList.add(JDMainSearchMultiItemEntity(21, associateConsultUrl = associateData?.consultantUrl))
            }
            // 1.4.10.5 联想数据显示，相关老师
            if (!lecturerList.isNullOrEmpty()) {
                lecturerList.forEachIndexed { index, associateLecturerData ->
                    showList.add(JDMainSearchMultiItemEntity(
                        22,
                        typeTitle = associateData?.lecturerTitle,
                        associateLectureEntity = associateLecturerData,
                        index = index
                    ))
                }
            }
            if (!lecturerUrl.isNullOrEmpty()) {
                // 老师更多链接
                showList.add(JDMainSearchMultiItemEntity(23, associateLectureUrl = associateData?.lecturerUrl))
            }
        }
        // Whichever of footer or no-result is added, the posted list is never empty.
        if (showList.isNotEmpty()) {
            // 1.4.10.6 联想列表底部
            val footer = JDMainSearchMultiItemEntity(12)
            showList.add(footer)
        } else {
            // 1.4.10.7 没有联想词命中内容
            val noResult = JDMainSearchMultiItemEntity(24)
            showList.add(noResult)
        }
        pageData.postValue(showList)
    }

    /**
     * This is the single output for all three flows. `postValue` can be called from any thread,
     * and when several posts happen before the main thread handles them, LiveData delivers only
     * the last one.
     */
    val pageData: MutableLiveData<List<JDMainSearchMultiItemEntity>> by lazy { MutableLiveData() }
    var mData = mutableListOf<JDMainSearchMultiItemEntity>()
    val tagDifficultyText = StringBuilder()
    var tagText = ""
    /**
     * Api goes through the ruby client and JavaApi through the java client, so their paths resolve
     * against different bases.
     */
    private val api: Api by lazy { JDNetwork.ruby().create(Api::class.java) }
    /**
     * Every call that goes through `javaApi` is built on the java network client.
     */
    private val javaApi: JavaApi by lazy { JDNetwork.java().create(JavaApi::class.java) }
    // 历史记录
    private var historyData: List<JDSearchHistoryItem>? = null
    private var suggestAndHotData: JDMainSearchSuggestAndHotData? = null
    /**
     * Created on first use and shared by the history read, the insert in `search` and
     * `clearSearchHistory`, all on the MAIN table.
     */
    private val dbHelper: JDSearchHistoryDBHelper by lazy {
            JDSearchHistoryDBHelper(JDSearchHistoryTableType.MAIN)
        }

    /**
     * In Retrofit a path without a leading slash, as in `suggest`, resolves relative to the base
     * URL's path, while a leading slash resolves from the host root.
     */
    interface Api {
        // 1.1
        @GET("api/v1/search_content")
        fun suggest(): Observable<JDResponse<JDMainSearchSuggestData>>

        // 1.4
        @GET("/api/v1/search_v2")
        fun search(@Query("filter[q]") keyword: String): Observable<JDResponse<JDMainSearchResultData>>

    }

    /**
     * Only `keyword` and `science` declare a JSON content-type header; `abTest` and `associate`
     * send their map bodies without one.
     */
    interface JavaApi {

        // 1.3.1
        @GET("/xapi/posts/api/index/search/peopleAttention")
        fun peopleAttention(@Query("type") type: Int): Observable<JDResponse<JDMainSearchSuggestAndHotData>>

        // 1.3.2AB测试
        @POST("/tag/api/split/info")
        fun abTest(@Body params: Map<String, String>): Observable<JDResponse<JDMainABTestData>>

        // 1.3.3关键词
        @Headers(value = ["Content-type:application/json;charset=UTF-8"])
        @POST("/xapi/posts/api/index/search/indexQueryWord")
        fun keyword(@Body params: Map<String, String>): Observable<JDResponse<JDMainSearchWordData>>

        // 1.3.4学科关键词
        @Headers(value = ["Content-type:application/json;charset=UTF-8"])
        @POST("/xapi/posts/api/index/search/indexQueryWordScience")
        fun science(@Body params: Map<String, String>): Observable<JDResponse<JDSearchMainScienceData>>

        // 1.9
        @POST("/xapi/posts/api/index/search/associate")
        fun associate(@Body params: Map<String, String>): Observable<JDResponse<JDMainSearchAssociateData>>
    }
}
