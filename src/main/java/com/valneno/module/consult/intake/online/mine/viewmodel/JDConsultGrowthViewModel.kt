/*
 * Loads pages of completed growth-footprint tasks and publishes them through two UI-state LiveData
 * objects: one for a refresh of page 1 and one for later pages. Each page comes from a Retrofit
 * call with a fixed page size. The repository then flattens the page's task list into a display
 * list that mixes date header rows with task rows.
 */
package com.valneno.module.consult.intake.online.mine.viewmodel

import androidx.lifecycle.ViewModel

import com.valneno.module.consult.intake.online.mine.bean.JDConsultGrowthFootprintData
import com.valneno.module.consult.intake.online.mine.bean.JDConsultGrowthFootprintEntity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.response

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class JDConsultGrowthViewModel : ViewModel() {

    val refreshLiveData = UiStateLiveData<JDConsultGrowthFootprintData>()
    val loadMoreLiveData = UiStateLiveData<JDConsultGrowthFootprintData>()
    private val repository = Repository()

    fun refresh() {
        execute(this ,refreshLiveData) {
            // Passing null as the last date means the first task always gets a header unless its
            // own completeDate is null.
            repository.loadPage(1, null)
        }
    }

    /**
     * lastData should be the completeDate of the last task already shown, so a date that continues
     * across pages is not given a second header.
     */
    fun loadMore(page: Int, lastData: String?) {
        execute(this ,loadMoreLiveData) {
            repository.loadPage(page, lastData)
        }
    }

    class Repository {

        /**
         * The Retrofit service is created on the first loadPage call and reused after that.
         */
        private val api by lazy {
            JDNetwork.java().create(Api::class.java)
        }

        suspend fun loadPage(pageNum: Int, lastData: String?): JDConsultGrowthFootprintData {
            // The page size is fixed at 10.
            return api.footprint(pageNum, 10)
                .response().dataOrNull()!!.also {
                    val list = mutableListOf<JDConsultGrowthFootprintEntity>()
                    var previous: JDConsultGrowthFootprintEntity? = null
                    it.taskInfoList?.forEachIndexed { index, p ->
                        // Insert a date header (listType 1) whenever the completion date changes
                        when {
                            // For example, if the previous page ended on date D and this page also
                            // starts on D, no header is added here.
                            index == 0 && p.completeDate != lastData -> list.add(JDConsultGrowthFootprintEntity(completeDate = p.completeDate, listType = 1))
                            index > 0 && p.completeDate != previous?.completeDate -> list.add(JDConsultGrowthFootprintEntity(completeDate = p.completeDate, listType = 1))
                        }
                        // Marks real tasks as type 0, so they can be told apart from the type-1
                        // headers.
                        p.listType = 0
                        list.add(p)
                        previous = p
                    }
                    // If taskInfoList is null, covertList becomes an empty list.
                    it.covertList = list
                }
        }
    }

    interface Api {

        @Headers("Content-type:application/json;charset=UTF-8")
        @GET("/capi/consultation/consultants/healthCenter/getCompletedTaskListById")
        suspend fun footprint(@Query("pageNo") pageNo: Int ,@Query("pageSize") pageSize: Int): JDResponse<JDConsultGrowthFootprintData>
    }
}
