/*
 * Loads the home follow feed, merges it with recommendation entries and keeps the result in
 * followContentList for paging. refreshData chooses a request chain. Logged-in users with follows
 * get their first page, which may get a 901 recommendation card. Everyone else gets a 903 entry
 * followed by 902 recommendations. loadMoreData appends later pages from currentPage, and
 * refreshRecommendDataForAttention swaps the contents of the existing 901 card in place.
 * recommendIds carries category ids from one recommendation response into the next attention
 * request, so refreshData should run before the other two calls.
 */
package com.valneno.smileback.home.main.follow

import com.valneno.smileback.home.main.follow.model.JDHomeFollowRecommendData
import com.valneno.smileback.home.main.recommend.model.JDHomeListData
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.data
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.task
import com.open.qskit.utils.Preference

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class JDHomeFollowListVM {

    /// 是否加载过数据
    var hasLoadData: Boolean = false

    /**
     * Built from JDNetwork.web() only on first access, so constructing the VM makes no network
     * setup.
     */
    private val api by lazy { JDNetwork.web().create(Api::class.java) }

    /// 接口分页个数
    private val limit = 10
    /// 是否关注
    var hasFollow: Boolean = false
    /// 是否有关注内容
    var hasFollowContent: Boolean = false

    /// 列表数据
    val followContentList: MutableList<JDHomeMediaEntity?> = mutableListOf()

    /// 关注内容推荐页面中，推荐id
    var recommendIds: String = ""

    /// 当前页面
    private var currentPage: Int = 1
    /// 不心动时间戳，用于判断重新请求时间
    var recommendCloseTime: Long by Preference("jd_home_recommend_close_time", 0L)

    /**
     * Always reports through callback: success carries whether more pages exist, failure carries
     * the throwable's message.
     */
    fun refreshData(callback: (isSuccess: Boolean, hasMoreData: Boolean, errorMessage: String?) -> Unit) {
        // This local shadows the field; the field gets the value only in onNext, so a failed
        // refresh leaves the old page for loadMoreData.
        var currentPage = 1
        var hasMoreData = false
        hasFollow = false
        hasFollowContent = false
        recommendIds = ""

        val observable: Observable<MutableList<JDHomeMediaEntity>> = if (JDUserHelper.get.isLogin()) {

            /// 登录下
            api.follow(mapOf("currPage" to "$currentPage", "pageSize" to "$limit")).data().flatMap {

                val list: List<JDHomeMediaEntity?>? = it.list
                hasFollow = it.hasFollow ?: false
                if (hasFollow) {

                    /// 有关注内容时，处理数据并拼接推荐内容
                    if (!list.isNullOrEmpty()) {

                        currentPage = it.page ?: 1
                        // For example page 1 with totalPage 3 gives hasMoreData true; a missing
                        // totalPage counts as 0 and gives false.
                        hasMoreData = currentPage < (it.totalPage ?: 0)

                        val listData: MutableList<JDHomeMediaEntity> = mutableListOf()
                        for ((index, entity) in (list ?: mutableListOf()).withIndex()) {
                            entity ?: continue
                            // Absolute position across pages: page 2, index 3 with limit 10 gives
                            // 13; null entries are skipped but still use up an index.
                            entity.dataPosition = (currentPage - 1) * this.limit + index
                            listData += entity
                        }
                        hasFollowContent = true

                        val time: Long = System.currentTimeMillis()
                        // 24 * 60 * 60 * 1000 is one day in milliseconds, so the card is requested
                        // again once a day has passed since recommendCloseTime.
                        if (time - recommendCloseTime > (24 * 60 * 60 * 1000)) {
                            this.requestRecommendDataForAttention(listData)
                        } else {
                            Observable.just(listData)
                        }
                    } else {
                        requestRecommendDataForNoAttention()
                    }

                } else {
                    /// 没关注
                    requestRecommendDataForNoAttention()
                }
            }
        } else {

            /// 未登录
            requestRecommendDataForNoAttention()
        }

        // onNext replaces the whole list rather than appending, so a refresh discards pages loaded
        // earlier by loadMoreData.
        observable.task(object : Observer<MutableList<JDHomeMediaEntity>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: MutableList<JDHomeMediaEntity>) {
                hasLoadData = true
                this@JDHomeFollowListVM.currentPage = currentPage
                followContentList.clear()
                followContentList.addAll(t)
                callback(true, hasMoreData, "")
            }

            override fun onError(e: Throwable) {
                // On error neither followContentList nor currentPage nor hasLoadData changes.
                callback(false, false, e.message)
            }

            override fun onComplete() {}
        })
    }

    /// 处理无关注数据
    private fun requestRecommendDataForNoAttention(): Observable<MutableList<JDHomeMediaEntity>> {
        // The list starts with one entry of type 903, and each non-null recommendation is then
        // retagged 902 before being added.
        return api.recommendNoAttention().data().map {
            val listData: MutableList<JDHomeMediaEntity> = mutableListOf()
            listData += JDHomeMediaEntity(type = 903)
            (it.recommendInfoBeans ?: mutableListOf()).forEach { entity ->
                entity ?: return@forEach
                entity.type = 902
                listData += entity
            }
            return@map listData
        }
    }

    /// 处理关注数据
    private fun requestRecommendDataForAttention(list: MutableList<JDHomeMediaEntity>): Observable<MutableList<JDHomeMediaEntity>> {
        return api.recommendAttention(mapOf("categoryIds" to this.recommendIds)).data().map {
            // Fewer than three recommendations leaves the follow list unchanged and recommendIds
            // as reset by refreshData.
            if ((it.recommendInfoBeans?.size ?: 0) >= 3) {
                /// 如果推荐内容大于等于3，需要添加到数据中
                val entity = JDHomeMediaEntity()
                entity.type = 901
                entity.recommendInfoBeans = it.recommendInfoBeans
                // A list of 8 gets the card at index 5 as its sixth item; a list of 4 gets it
                // appended as the fifth.
                if (list.size >= 6) {
                    /// 需要在第六个添加，如果小于6，直接放在最后
                    list.add(5, entity)
                } else {
                    list.add(entity)
                }

                val array = it.recommendInfoBeans ?: return@map list
                // Joins the first three category ids with colons for the next attention request;
                // the size check above guarantees three elements.
                recommendIds = "${array[0]?.categoryId}:${array[1]?.categoryId}:${array[2]?.categoryId}"
            }

            return@map list
        }
    }

    /// 刷新关注中的推荐内容
    fun refreshRecommendDataForAttention(callback: (isSuccess: Boolean, errorMessage: String?) -> Unit) {
        // Uses the ids from the previous response, so each call asks for the next set of
        // categories.
        api.recommendAttention(mapOf("categoryIds" to this.recommendIds)).task(object : JDObserver<JDHomeFollowRecommendData>() {
            override fun onSuccess(data: JDHomeFollowRecommendData?) {
                data ?: return callback(true, null)
                val list = data.recommendInfoBeans ?: return callback(true, null)

                if (list.size >= 3) {
                    // Only the first 901 entry is updated; if there is none, or its
                    // recommendInfoBeans is null, success is reported with nothing changed.
                    val array = followContentList.filter { it?.type == 901 }
                    val entity = array.firstOrNull() ?: return callback(true, null)
                    entity.recommendInfoBeans ?: return callback(true, null)
                    entity.recommendInfoBeans?.clear()
                    entity.recommendInfoBeans?.addAll(list)
                    recommendIds = ""
                    recommendIds = "${list[0]?.categoryId}:${list[1]?.categoryId}:${list[2]?.categoryId}"
                }
                callback(true, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null)
            }
        })
    }

    /// 加载更多数据
    fun loadMoreData(callback: (isSuccess: Boolean, hasMoreData: Boolean, errorMessage: String?) -> Unit) {
        // Requests the page after the last one committed, with the same page size as refreshData.
        api.follow(mapOf("currPage" to "${this.currentPage + 1}", "pageSize" to "$limit"))
                .map {
                    /// 过滤与已有数据重复的内容
                    val list = mutableListOf<JDHomeMediaEntity>()
                    // Gathers existing entries whose dataId equals a fetched entry's, then passes
                    // them to removeAll, which removes fetched entries equal to them.
                    it.data?.list?.forEach { entity: JDHomeMediaEntity? ->
                        val find = followContentList.firstOrNull { find -> find?.dataId == entity?.dataId }
                        if (find != null) {
                            list.add(find)
                        }
                    }

                    if (list.isNotEmpty()) {
                        it.data?.list?.removeAll(list)
                    }

                    return@map it
                }.task(object : JDObserver<JDHomeListData>() {
                    override fun onSuccess(data: JDHomeListData?) {
                        followContentList.addAll(data?.list ?: mutableListOf())
                        this@JDHomeFollowListVM.currentPage = data?.page ?: 1
                        // currentPage advances only here on success; a missing page resets it to
                        // 1.
                        callback(true, this@JDHomeFollowListVM.currentPage < (data?.totalPage ?: 0), "")
                    }

                    override fun onFail(error: Throwable) {
                        callback(false, false, error.message)
                    }

                })
    }

    /**
     * Retrofit interface; each Map body is serialized as a JSON object, and every method returns a
     * cold Observable that performs the request when subscribed.
     */
    interface Api {
        /// 动态列表
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/index/v2/followinfo")
        fun follow(@Body map: Map<String, String?>): Observable<JDResponse<JDHomeListData>>

        /// 未关注内容推荐
        @Headers("Content-type:application/json;charset=UTF-8")
        @POST("/xapi/posts/api/favourites/listrecommend/v2/noattention")
        fun recommendNoAttention(): Observable<JDResponse<JDHomeFollowRecommendData>>

        /// 关注内容推荐
        @POST("/xapi/posts/api/favourites/listrecommend/attention")
        fun recommendAttention(@Body map: Map<String, String>): Observable<JDResponse<JDHomeFollowRecommendData>>
    }
}
