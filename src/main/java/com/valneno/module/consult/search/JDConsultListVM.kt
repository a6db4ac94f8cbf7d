/*
 * Fetches the first page of consultants matching a keyword and keeps the result in
 * selfConsultants, for the caller to read once the callback reports success.
 */
package com.valneno.module.consult.search

import com.valneno.module.consult.search.model.JDConsulListEntity
import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

class JDConsultListVM {

    private val api: Api by lazy { JDNetwork.web().create(Api::class.java) }

    interface Api {
        @GET("/capi/consultation/consultants/list/v2")
        fun consultantsList(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultListData>>
    }

    var selfConsultants: List<JDConsulListEntity>? = null

    fun refreshSelf(keyword: String, callback: (Boolean?, Throwable?) -> Unit) {
        val params = mutableMapOf<String, String>()
        // Always asks for page 1 with searchForest set, so each refresh replaces the list rather
        // than appending a page.
        params["pageNum"] = "1"
        params["searchForest"] = "true"
        params["keyword"] = keyword
        api.consultantsList(params).task(object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                // A success with no data sets the list to null but still reports true, while a
                // failure leaves the previous list untouched.
                selfConsultants = data?.consultants
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, error)
            }
        })
    }

}
