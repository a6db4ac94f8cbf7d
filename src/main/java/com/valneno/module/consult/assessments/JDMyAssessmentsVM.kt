/*
 * Loads a paged list of assessment entries from the list endpoint and gathers them into the shared
 * `intakeVos` list. `refresh` starts again at page 1, and `loadMore` asks for the page after the
 * last page number the server sent back. On success, each response appends its entries and updates
 * the paging state. The callback then gets the success flag and any error.
 */
package com.valneno.module.consult.assessments

import com.valneno.module.consult.assessments.bean.JDIntakeVo
import com.valneno.module.consult.assessments.bean.JDMyAssessmentsData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

class JDMyAssessmentsVM {
    private val api: Api by lazy { JDNetwork.java().create(Api::class.java) }

    val intakeVos: MutableList<JDIntakeVo> by lazy { mutableListOf() }

    private var currentPage: Int = 1
    var hasNextPage: Boolean = true
        private set

    fun refresh(callback: (Boolean, Throwable?) -> Unit) = request(1, callback)
    fun loadMore(callback: (Boolean, Throwable?) -> Unit) = request(currentPage + 1, callback)

    fun request(pageNo: Int, callback: (Boolean, Throwable?) -> Unit) {
        quicklyTask2(api.myAssessments(pageNo = pageNo)) { success, data, error ->
            if (success) {
                // The list is cleared only after page 1 succeeds, so a failed refresh keeps the
                // entries already shown.
                if (pageNo == 1) {
                    intakeVos.clear()
                }
                data?.intakeVos?.let { intakeVos.addAll(it) }
                currentPage = data?.pageNo ?: currentPage
                // A missing flag counts as more pages, so `loadMore` stays enabled.
                hasNextPage = data?.ifHasNextPage ?: true
            }
            callback(success, error)
        }
    }

    interface Api {
        @GET("/capi/intake/list")
        fun myAssessments(@Query("pageNo") pageNo: Int): Observable<JDResponse<JDMyAssessmentsData>>
    }
}
