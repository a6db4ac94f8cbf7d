/*
 * Fetches the consultant filter options and adjusts them in place inside `map` before handing them
 * on. It puts a null-valued entry at the head of the gender and typeId lists. It also replaces
 * timesSlot with four fixed entries valued "0" to "3". The outcome reaches the caller through the
 * callback, and a success is also cached in `filterData`. The Retrofit service is created lazily,
 * so the network client is first touched on the first `filer` call.
 */
package com.valneno.smileback.consult.filterList

import com.valneno.smileback.consult.filterList.model.JDConsultFilterData
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET

class JDConsultFilterVM {

    /**
     * Built once from `JDNetwork.web()` when first accessed, then reused for every later request.
     */
    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }

    /**
     * 列表筛选项
     */
    var filterData: JDConsultFilterData? = null

    /**
     * 获取筛选条件
     */
    fun filer(callback: (success: Boolean, response: JDConsultFilterData?, throwable: Throwable?) -> Unit) {
        api.filter().map {
            // Index 0 places the null-valued entry ahead of all server entries. If `data` or a
            // list is null, the safe calls skip the insert without error. Each call mutates a
            // freshly fetched response, so repeated calls do not stack duplicates.
            it.data?.gender?.values?.add(0, JDConsultFilterValue(key = "gender", name = "不限", value = null))
            it.data?.typeId?.values?.add(0, JDConsultFilterValue(key = "typeId", name = "不限", value = null))
            // Whatever the server sent for timesSlot is discarded and replaced by this fixed list.
            it.data?.timesSlot = JDConsultFilterItem(key = "times", values = ArrayList()).apply {
                values?.add(JDConsultFilterValue(key = "times", name = "全天", value = "0"))
                values?.add(JDConsultFilterValue(key = "times", name = "上午", value = "1"))
                values?.add(JDConsultFilterValue(key = "times", name = "下午", value = "2"))
                values?.add(JDConsultFilterValue(key = "times", name = "晚上", value = "3"))
            }
            it
        }.task(
            object : JDObserver<JDConsultFilterData>() {
                override fun onSuccess(response: JDConsultFilterData?) {
                    // This is set only on success, so after a failure it keeps whatever earlier
                    // successful call stored.
                    filterData = response
                    callback(true, response, null)
                }

                override fun onFail(throwable: Throwable) {
                    callback(false, null, throwable)
                }
            }
        )
    }

    interface Api {

        /**
         * 找心理咨询师筛选项
         */
        @GET("/capi/consultation/experts/filter")
        fun filter(): Observable<JDResponse<JDConsultFilterData>>

    }

}
