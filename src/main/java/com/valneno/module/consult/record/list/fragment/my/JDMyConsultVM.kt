/*
 * Holds the paged list of consultation records for the chosen filter type and loads it from the
 * record index endpoint. init picks the filter from the first response, refresh and
 * judgeRefreshPageData reload page 1, and loadMore appends the next page. All of them share list,
 * currentPage and hasMore. A per-record fingerprint of the first page lets judgeRefreshPageData
 * skip redrawing when nothing changed.
 */
package com.valneno.module.consult.record.list.fragment.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valneno.module.consult.center.room.bean.JDConsultFeedbackTips
import com.valneno.module.consult.detail.bean.JDConsultantCheckResult
import com.valneno.module.consult.record.list.bean.JDMyConsultData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDMyConsultVM : ViewModel() {
    //当前排列的子tab
    val typeAll = "all"
    val typeWaiting = "waiting"
    val typeCompleted = "completed"
    /**
     * Sent as filter_type on every list request except the one in init. init replaces it based on
     * waiting_number.
     */
    var currentType = typeAll
    //数据
    var currentPage = 1
        private set
    var hasMore = true
        private set
    /**
     * Rows for the screen; once the last page is reached a synthetic record with type "footer" is
     * appended, so callers see one extra item.
     */
    val list = mutableListOf<JDMyConsultData.Record>()
    //更新状态
    var firstPageMatchStr: List<String>? = null
    val initLiveData = MutableLiveData<JDMyConsultData>()

    fun init(onNext: () -> Unit, onError: (Throwable) -> Unit) {
        // Requests page 1 with the filter value "init". For example, waiting_number 2 then selects
        // typeWaiting, while null or 0 selects typeAll.
        task(list(1, "init"), {
            initLiveData.postValue(it)
            currentType = if ((it.waiting_number ?: 0) > 0) typeWaiting else typeAll
            list.clear()
            if (!it.records.isNullOrEmpty()) {
                list.addAll(it.records)
            }
            firstPageMatchStr = zipMatchStr(it)
            judgeHasMore(it)
            onNext()
        }, {
            onError(it)
        })
    }

    fun refresh(onNext: () -> Unit, onError: (Throwable) -> Unit) {
        task(list(1, currentType), {
            initLiveData.postValue(it)
            list.clear()
            if (!it.records.isNullOrEmpty()) {
                list.addAll(it.records)
            }
            firstPageMatchStr = zipMatchStr(it)
            // Uses the page number the server reports, or 1 when pages is missing, so loadMore
            // asks for the page after it.
            currentPage = it.pages?.page ?: 1
            judgeHasMore(it)
            onNext()
        }, {
            onError(it)
        })
    }

    /**
     * 如果数据有变化则刷新
     */
    fun judgeRefreshPageData(onRefresh: () -> Unit) {
        // Reloads page 1 in the background. The list is replaced and onRefresh is called only when
        // the fingerprint differs, but initLiveData is posted either way.
        task(list(1, currentType), {
            initLiveData.postValue(it)
            val matchStr = zipMatchStr(it)
            if (matchStr != firstPageMatchStr) {
                list.clear()
                if (!it.records.isNullOrEmpty()) {
                    list.addAll(it.records)
                }
                firstPageMatchStr = matchStr
                currentPage = it.pages?.page ?: 1
                judgeHasMore(it)
                onRefresh()
            }
        })
    }

    private fun zipMatchStr(data: JDMyConsultData): List<String> {
        val list = mutableListOf<String>()
        data.records?.forEach {
            // Fields are joined without separators. A changed status, evaluation flag, start time,
            // type or times on any record, or a change in record count or order, makes the list
            // compare unequal.
            val s = "${it.id}${it.status}${it.showEva}${it.startTime}${it.counseling_type}${it.times}"
            list.add(s)
        }
        return list
    }

    fun loadMore(onNext: () -> Unit, onError: (Throwable) -> Unit) {
        // New records are appended to the existing rows without clearing them.
        task(list(currentPage + 1, currentType), {
            if (!it.records.isNullOrEmpty()) {
                list.addAll(it.records)
            }
            currentPage = it.pages?.page ?: 1
            judgeHasMore(it)
            onNext()
        }, {
            onError(it)
        })
    }

    private fun judgeHasMore(data: JDMyConsultData) {
        // For example, total 5 with page 3 gives true; total 3 with page 3, or a missing pages
        // object (0 > 0), gives false.
        hasMore = (data.pages?.total ?: 0) > (data.pages?.page ?: 0)
        // The footer needs at least one row, so an empty result stays empty.
        if (list.isNotEmpty() && !hasMore) {
            list.add(JDMyConsultData.Record(type = "footer"))
        }
    }

    private fun list(page: Int, type: String): Observable<JDMyConsultData> {
        return data(api.list(page, type))
    }

    fun checkCounselings(expertId: String, callback: UiStateCallbackFun<JDConsultantCheckResult>.() -> Unit) {
        taskUi(data(api.checkCounselings(expertId)), callback)
    }


    //反馈引导卡片
    fun evaFeedback() = data(api.evaFeedback())

    fun closeFeedbackTips(tipsKey: String?) = data(api.closeFeedbackTips(tipsKey))

    /**
     * Property initialisers run during construction, so this is ready before any method above can
     * be called.
     */
    private val api = JDNetwork.java().create(Api::class.java)
    private interface Api {
        @GET("/mapi/counseling/record/index")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun list(@Query("page") page: Int, @Query("filter_type") type: String): Observable<JDResponse<JDMyConsultData>>

        @GET("/mapi/counseling/record/new")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun checkCounselings(@Query("expert_id") expert_id: String): Observable<JDResponse<JDConsultantCheckResult>>

        @GET("/mapi/common/center/tips/close")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun closeFeedbackTips(@Query("tipsKey") tipsKey: String?): Observable<JDResponse<Any>>

        @GET("/mapi/common/center/tips/v2")
        @Headers("Content-type:application/json;charset=UTF-8")
        fun evaFeedback(): Observable<JDResponse<JDConsultFeedbackTips>>
    }
}
