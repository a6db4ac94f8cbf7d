/*
 * Loads and holds the data behind a "consultant said" screen: a banner, two column previews,
 * featured subjects with their consultants, filter tags and a rotating window of resource items.
 * Network calls go through lazily created Retrofit APIs and `task` with JDObserver, and each
 * result is reported through the caller's callback, with null or false on failure.
 * specialAndConstantsSaid fills specialData, tags and saidMedias, then starts one consultantsInfo
 * request per subject. saidMedias is the full list and showSaidMedias shows up to three of its
 * items. initShowSaidMedias resets that window and saidChange moves it forward, so saidMedias must
 * be loaded before either can show anything.
 */
package com.valneno.smileback.consult.main.said

import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultListItemStatus
import com.valneno.smileback.consult.main.JDConsultantApi
import com.valneno.smileback.consult.main.said.model.JDConsultantSaidData
import com.valneno.smileback.consult.main.said.model.JDConsultantSaidTagBean
import com.valneno.smileback.consult.main.said.model.SubjectSingleBean
import com.valneno.smileback.home.column.JDColumnVM
import com.valneno.smileback.home.column.platformAndRss.model.JDColumnInfoData
import com.valneno.smileback.home.main.host.model.JDHomeBannerData
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.main.main.JDMainVM
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 来自咨询师的说
 */
class JDConsultantSaidVM {

    /**
     * The three APIs are built from JDNetwork.web() on first use, so no API object exists until
     * one of the request methods runs.
     */
    private val consultantApi by lazy { JDNetwork.web().create<JDConsultantApi>(JDConsultantApi::class.java) }
    private val columnApi by lazy { JDNetwork.web().create<JDColumnVM.Api>(JDColumnVM.Api::class.java) }
    private val saidApi by lazy { JDNetwork.web().create<Api>(Api::class.java) }

    // 咨询师回答和访客说的栏目 ID
    private val columnConsultantAnswer = "1520"
    /**
     * These categoryId values are sent to categoryData, one request per column.
     */
    private val columnVisitorSaid = "1592"

    // 首页精选咨询师
    var specialData: List<SubjectSingleBean>? = null
    // 筛选 tag
    var tags: List<JDConsultantSaidTagBean>? = null

    // 显示 item 内容
    private var saidMedias: List<JDHomeMediaEntity>? = null
    /**
     * The same list instance is cleared and refilled in place, so a caller holding this reference
     * always sees the current window.
     */
    val showSaidMedias: MutableList<JDHomeMediaEntity> by lazy {
        ArrayList<JDHomeMediaEntity>()
    }

    /**
     * 首页
     */
    fun banner(callback: ((JDHomeBannerData?) -> Unit)) {
        // A failed banner request reaches the callback as null, so the caller cannot tell a
        // failure from an empty result.
        val o = JDMainVM.banner("consultant_said")
        task(o, object : JDObserver<JDHomeBannerData>() {

            override fun onSuccess(data: JDHomeBannerData?) {
                callback(data)
            }

            override fun onFail(error: Throwable) {
                callback(null)
            }
        })
    }

    /**
     * 咨询师回答和访客说
     * 咨询师回答 和 访客说 共享咨询师头像
     */
    fun columnInfo(answerCallback: ((JDColumnInfoData?) -> Unit), saidCallback: ((JDColumnInfoData?) -> Unit)) {
        // 咨询师回答
        val query = mapOf("pageNum" to "1", "pageSize" to "2", "categoryId" to columnConsultantAnswer)
        // The two column requests run independently, so answerCallback and saidCallback may fire
        // in either order, and each gets null on its own failure. Each request asks for page 1
        // with pageSize 2.
        val o = columnApi.categoryData(query).map {
            val columnInfo = it.data
            // 添加咨询师头像
            columnInfo?.contentList?.forEach { entity ->
                entity?.avatar = columnInfo.headImageUri
                // Each content entry takes the column's avatar and categoryId, so the column's
                // head image is shown on every entry.
                entity?.categoryId = columnInfo.categoryId
            }
            it
        }
        task(o, object : JDObserver<JDColumnInfoData>() {
            override fun onSuccess(data: JDColumnInfoData?) {
                answerCallback(data)
            }

            override fun onFail(error: Throwable) {
                answerCallback(null)
            }
        })

        // 访客说
        val saidQuery = mapOf("pageNum" to "1", "pageSize" to "2", "categoryId" to columnVisitorSaid)
        val saidObservable = columnApi.categoryData(saidQuery).map {
            val columnInfo = it.data
            // 添加咨询师头像
            columnInfo?.contentList?.forEach { entity ->
                entity?.avatar = columnInfo.headImageUri
                entity?.categoryId = columnInfo.categoryId
            }
            it
        }
        task(saidObservable, object : JDObserver<JDColumnInfoData>() {
            override fun onSuccess(data: JDColumnInfoData?) {
                saidCallback(data)
            }

            override fun onFail(error: Throwable) {
                saidCallback(null)
            }
        })
    }

    /**
     * 精选咨询师
     */
    fun specialAndConstantsSaid(callback: ((Boolean)->Unit), constantsCallback: ((position: Int) -> Unit)) {
        // The map runs before the observer gets the data: any resource item with an empty avatar
        // or categoryName gets the value from headImageUri or categoryTitle.
        val o = saidApi.saidData().map {
            it.data?.resourceBeans?.forEach { item -> // 判空
                if (item.avatar.isNullOrEmpty()) { // headImageUri
                    item.avatar = item.headImageUri
                }

                if (item.categoryName.isNullOrEmpty()) { // categoryTitle
                    item.categoryName = item.categoryTitle
                }
            }
            it
        }
        task(o, object : JDObserver<JDConsultantSaidData>() {
            override fun onSuccess(data: JDConsultantSaidData?) {
                specialData = data?.subjectSingleBeans
                tags = data?.tagBeans
                saidMedias = data?.resourceBeans

                // 最初展示
                initShowSaidMedias()

                // 请求咨询师信息
                specialData?.forEachIndexed { index, subjectSingleBean ->
                    val ids = subjectSingleBean.consultantIds
                    // 判空
                    if (ids != null) {
                        // Subjects with at least one ID send a request, and then only the first
                        // two IDs are sent.
                        val count = minOf(2, ids.size)

                        // 有咨询师 ID 时才请求
                        if (count > 0) {
                            // 获取能请求的 ID
                            val targetIDs = ids.subList(0, count)
                            if (!targetIDs.isNullOrEmpty()) {
                                // Each subject gets its own request, so constantsCallback can fire
                                // in any order and only for subjects whose lookup returned
                                // consultants. A failed or empty lookup is dropped without any
                                // call.
                                consultantsInfo(targetIDs, callback = {
                                    if (!it.isNullOrEmpty()) {
                                        subjectSingleBean.consultants = it
                                        constantsCallback(index)
                                    }
                                })
                            }
                        }
                    }
                }

                // This runs as soon as the lookups are started, so callback(true) comes before any
                // constantsCallback.
                callback(true)
            }

            override fun onFail(error: Throwable) {
                callback(false)
            }
        })
    }

    /**
     * 改变精选访客列表
     */
    fun saidChange(callback: (() -> Unit)) {
        // If nothing is loaded or shown, the list stays as it is and only the callback runs.
        if (!saidMedias.isNullOrEmpty() && showSaidMedias.isNotEmpty()) {
            val lastStr = showSaidMedias.last()
            // The window moves forward from the position of the last shown item and wraps around.
            // For example, with 5 items and items 0, 1 and 2 shown, the index is 2, so items 3, 4
            // and 0 are shown next. If indexOf returns -1, the window starts again at 0, 1 and 2.
            // With 2 items and an index of 1, the result is 0, 1, 0.
            val index = saidMedias!!.indexOf(lastStr)

            showSaidMedias.clear()
            for (i in 1..3) {
                val t = (index + i) % saidMedias!!.size
                showSaidMedias.add(saidMedias!![t])
            }
        }
        callback()
    }

    /**
     * 咨询师信息
     */
    fun consultantsInfo(ids: List<String>, callback: (List<JDConsulListEntity>?) -> Unit) {
        // The IDs are joined with commas and no trailing comma, so ["7", "3"] becomes "7,3".
        val sb = StringBuilder()
        for (id in ids) {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(id)
        }

        val param = mapOf("ids" to sb.toString())
        val t = consultantApi.consultantsList(param).map {
            if (!it.data?.consultants.isNullOrEmpty()) {
                // 更新顺序
                val result = it.data?.consultants?.sortedWith(kotlin.Comparator { o1, o2 ->
                    compareValues(ids.indexOf(o1.id), ids.indexOf(o2.id))
                })

                if (!result.isNullOrEmpty()) {
                    // sortedWith returns a new list, so clearing the original list does not empty
                    // result. The list is then refilled in place on the response object.
                    it.data?.consultants?.clear()
                    it.data?.consultants?.addAll(result)
                }
            }
            it
        }
        task(t, object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                callback(data?.consultants)
            }

            override fun onFail(error: Throwable) {
                callback(null)
            }
        })
    }

    fun replaceSaidShowForTag(tag: JDConsultantSaidTagBean, callback: (Boolean, Throwable?) -> Unit) {
        // A null tagId or tagSortId is sent as an empty string, so the body map never holds null
        // values.
        val query = mapOf(
            "tagId" to (tag.tagId ?: ""),
            "tagSortId" to (tag.tagSortId ?: "")
        )
        val o = saidApi.saidDataChange(query).map {
            it.data?.resourceBeans?.forEach { item -> // 判空
                if (item.avatar.isNullOrEmpty()) { // headImageUri
                    item.avatar = item.headImageUri
                }

                if (item.categoryName.isNullOrEmpty()) { // categoryTitle
                    item.categoryName = item.categoryTitle
                }
            }
            it
        }

        task(o, object : JDObserver<JDConsultantSaidData>() {
            override fun onSuccess(data: JDConsultantSaidData?) {
                // Only the resources and the shown window are replaced. specialData and tags stay
                // as they were, and on failure the old lists are kept while the error is passed
                // back.
                saidMedias = data?.resourceBeans
                initShowSaidMedias()

                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, error)
            }
        })
    }

    internal fun initShowSaidMedias() {
        showSaidMedias.clear()
        if (!saidMedias.isNullOrEmpty()) {
            // 整理显示的数据
            val max = minOf(saidMedias?.size ?: 0, 3)
            saidMedias?.subList(0, max)?.let {
                showSaidMedias.addAll(it)
            }
        }
    }

    /**
     * 咨询师可约状态
     */
    @Suppress("unused")
    private fun requestConsultStatus(list: MutableList<JDConsulListEntity>, callback: ((Boolean) -> Unit)) {
        var consultIds = StringBuilder()
        list.forEach {
            if (!it.id.isNullOrEmpty()) {
                if (consultIds.isNotEmpty()) {
                    consultIds.append(",")
                }
                consultIds.append(it.id)
            }
        }

        if (consultIds.isNotEmpty()) {
            val queryStatus = consultantApi.status(consultIds.toString())
            task(queryStatus, object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
                override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                    val data = response.data
                    if (!data.isNullOrEmpty()) {
                        list.forEach {
                            if (!it.id.isNullOrEmpty()) {
                                val element = data[it.id]
                                element?.let { status ->
                                    it.reservationStatus = status.reservation_status
                                    it.consultationPrice = status.price?.div(100)
                                }
                            }
                        }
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
    }

    /**
     * Both endpoints return JDConsultantSaidData. saidData sends no body, while saidDataChange
     * sends the tag map as a JSON body.
     */
    interface Api {
        // 筛选回答内容
        @POST("/capi/consultation/consultantTalk/change")
        fun saidDataChange(@Body map: Map<String, String>): Observable<JDResponse<JDConsultantSaidData>>

        // 精选咨询师 tag
        @POST("/capi/consultation/consultantTalk/enter")
        fun saidData(): Observable<JDResponse<JDConsultantSaidData>>
    }
}
