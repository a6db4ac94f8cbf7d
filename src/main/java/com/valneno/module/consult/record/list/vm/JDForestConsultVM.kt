/*
 * Holds the paged list of forest consultation records and their per-status counts. refresh fetches
 * page 1 and replaces list, and loadMore fetches the page after currentPage and appends it. Both
 * pass the response to judgeHasMore, which updates currentPage and hasMore and may add a footer
 * item. Requests from refresh and loadMore are registered in compositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package com.valneno.module.consult.record.list.vm

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.record.list.bean.JDForestConsultData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.register
import com.open.qskit.extension.task
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.UiStateCallbackFun
import com.open.qskit.mvvm.core.data
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDForestConsultVM: ViewModel() {
    var statusAll: String? = null
        private set
    val statusWaiting: String = "1"
    val statusCompleted: String = "3"
    var currentType = statusAll
    val compositeDisposable = CompositeDisposable()
    var currentPage: Int = 0
        private set
    private val api = JDNetwork.java().create(Api::class.java)
    val list = mutableListOf<JDForestConsultData.Time>()
    var hasMore: Boolean = true
        private set

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun count(callback: (UiStateCallbackFun<Map<String,Int>>.()->Unit)){
        api.count().map {
            // A missing data payload becomes an empty map, so the callback never receives null.
            return@map it.dataOrNull() ?: mapOf()
        }.taskUi(callback)
    }

    fun refresh(onNext: () -> Unit, onError: (e: Throwable) -> Unit){
        list(1, currentType).task({
            list.clear()
            if (!it.timeList.isNullOrEmpty()){
                list.addAll(it.timeList)
            }
            judgeHasMore(it)
            onNext()
        },{
            onError(it)
        }).register(compositeDisposable)
    }

    fun loadMore(onNext: () -> Unit, onError: (e: Throwable) -> Unit){
        // Requests the page after the last one recorded; for example, after page 2 has loaded this
        // asks for page 3.
        list(currentPage+1, currentType).task({
            if (!it.timeList.isNullOrEmpty()){
                list.addAll(it.timeList)
            }
            judgeHasMore(it)
            onNext()
        },{
            onError(it)
        }).register(compositeDisposable)
    }

    fun list(page: Int, status: String?) : Observable<JDForestConsultData> {
        return api.list(page, status).data()
    }

    private fun judgeHasMore(it: JDForestConsultData){
        // A response without pageNo counts as page 1, so the next loadMore asks for page 2.
        currentPage = it.pageNo ?: 1
        if (!it.timeList.isNullOrEmpty()){
            // For example, totalPage 3 and pageNo 3 gives false and appends the footer; a missing
            // totalPage becomes 0 and also gives false.
            hasMore = (it.totalPage ?: 0) > (it.pageNo ?: 0)
            if (!hasMore){
                // Last page reached: append a footer item
                list.add(JDForestConsultData.Time(type = "footer"))
            }
        }else{
            // An empty page ends paging without adding a footer.
            hasMore = false
        }
    }

    private interface Api {
        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/capi/consulting/forest/list")
        fun list(@Query("pageNo") page: Int, @Query("status") status: String?): Observable<JDResponse<JDForestConsultData>>

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/capi/consulting/forest/list/cnt")
        fun count() : Observable<JDResponse<Map<String,Int>>>
    }
}
