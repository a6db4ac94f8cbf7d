/*
 * Loads a paged footprint list from the server through Retrofit and reshapes each page so that a
 * date header entry comes before every run of tasks sharing a completion date. refresh always asks
 * for page 1 with no previous date. loadMore passes the caller's page number and the last date
 * already shown, so a run that continues across pages gets no second header. Each call publishes
 * its result through its own UiStateLiveData via execute.
 */
package com.valneno.module.consult.archives.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.archives.bean.JDConsultGrowthFootprintData
import com.valneno.module.consult.archives.bean.JDConsultGrowthFootprintEntity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDConsultGrowthViewModel : ViewModel() {

    private val repository = Repository()

    val refreshLiveData: UiStateLiveData<JDConsultGrowthFootprintData> = UiStateLiveData()

    val loadMoreLiveData: UiStateLiveData<JDConsultGrowthFootprintData> = UiStateLiveData()

    fun refresh() {
        execute(this, refreshLiveData) {
            repository.loadPage(1, null)
        }
    }

    fun loadMore(page: Int, lastData: String?) {
        execute(this, loadMoreLiveData) {
            repository.loadPage(page, lastData)
        }
    }

    interface Api {
        @GET("/capi/consultation/consultants/healthCenter/getCompletedTaskListById")
        @Headers("Content-type:application/json;charset=UTF-8")
        suspend fun footprint(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): JDResponse<JDConsultGrowthFootprintData>
    }

    class Repository {

        private val api by lazy {
            JDNetwork.java().create(Api::class.java)
        }

        /**
         * Requests 10 items per page. The first item is compared against lastData and every later
         * item against the one before it. For dates A, A, B with lastData A, the result is task A,
         * task A, header B, task B. Headers carry listType 1 and tasks are set to 0.
         */
        suspend fun loadPage(pageNum: Int, lastData: String?): JDConsultGrowthFootprintData {
            val result = api.footprint(pageNum, 10)
            result.data?.apply {
                val list = ArrayList<JDConsultGrowthFootprintEntity>()
                var last: JDConsultGrowthFootprintEntity? = null
                // 完成日期变化时插入一条日期标题项
                taskInfoList?.forEachIndexed { index, next ->
                    if (index == 0 && next.completeDate != lastData || index > 0 && next.completeDate != last?.completeDate)
                        list.add(
                            JDConsultGrowthFootprintEntity(
                                completeDate = next.completeDate,
                                listType = 1
                            )
                        )
                    next.listType = 0
                    list.add(next)
                    last = next
                }
                covertList = list
            }
            // The !! throws when the response has no data, so that case reaches execute as a
            // failure rather than as a null page.
            return result.response().dataOrNull()!!
        }
    }
}
