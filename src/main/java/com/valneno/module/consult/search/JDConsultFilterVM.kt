/*
 * Fetches the expert filter options from the consultation endpoint and reshapes them before
 * handing them to the caller. The request goes through a lazily built Retrofit service. Inside the
 * stream's map step, a leading "不限" entry is inserted at the front of the gender and typeId value
 * lists, and a fixed time-slot item with four entries is attached. The result then reaches a
 * JDObserver: on success it stores the data in filterData and calls back with true; on failure it
 * calls back with false and the error.
 */
package com.valneno.module.consult.search

import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * 获取筛选项数据
 * [JDNetwork.web]
 * JDConsultFilterVM
 *
 */
class JDConsultFilterVM {

    /**
     * Holds the last successfully loaded options. It stays null until a success arrives and is not
     * touched on failure, so a failed reload keeps the earlier data.
     */
    var filterData: JDConsultFilterData? = null

    /**
     * The Retrofit service is built from JDNetwork.web() on first use, so nothing is created until
     * filer is first called.
     */
    private val api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    fun filer(result: (Boolean, JDConsultFilterData?, Throwable?) -> Unit) {
        api
            .filter()
            .map {
                // 增加筛选项不限
                it.data?.gender?.values?.add(
                    0, JDConsultFilterValue(
                        null,
                        "gender",
                        "不限",
                        null
                    )
                )
                // As with gender, a null data object or a null values list makes the safe calls
                // skip the insertion without error.
                it.data?.typeId?.values?.add(
                    0, JDConsultFilterValue(
                        null,
                        "typeId",
                        "不限",
                        null
                    )
                )
                // 增加时间段筛选
                it.data?.timesSlot = JDConsultFilterItem("times", values = arrayListOf()).also { item ->
                    item.values?.add(JDConsultFilterValue(null, "times", "全天", "0"))
                    // timesSlot is replaced with a fresh item on every load, so the four slots
                    // never pile up across repeated calls; their value strings run from "0" to
                    // "3".
                    item.values?.add(JDConsultFilterValue(null, "times", "上午", "1"))
                    item.values?.add(JDConsultFilterValue(null, "times", "下午", "2"))
                    item.values?.add(JDConsultFilterValue(null, "times", "晚上", "3"))
                }
                return@map it
            }
            .task(object : JDObserver<JDConsultFilterData>() {
                override fun onSuccess(data: JDConsultFilterData?) {
                    filterData = data
                    result.invoke(true, data, null)
                }

                override fun onFail(error: Throwable) {
                    result.invoke(false, null, error)
                }
            })
    }

    interface Api {
        // 获取筛选项
        @GET("/capi/consultation/experts/filter?suptEapPrice=true")
        fun filter(): Observable<JDResponse<JDConsultFilterData>>
    }
}
