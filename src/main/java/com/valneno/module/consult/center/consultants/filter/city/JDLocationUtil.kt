/*
 * Builds one Retrofit Api on each of two JDNetwork clients: lg for the location lookup, java for
 * the consultant list. ipLocalInfo passes the JDIPLocalInfo result, or the error, straight to its
 * callback. checkParamHaveConsultant asks for a one-item first page under the given filters. It
 * then reduces the response to a boolean through CheckParamHaveConsultantObserver.
 */
package com.valneno.module.consult.center.consultants.filter.city

import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

class JDLocationUtil {

    private val api = JDNetwork.java().create(Api::class.java)
    private val lgApi = JDNetwork.lg().create(Api::class.java)

    fun ipLocalInfo(callback: ((Boolean, JDIPLocalInfo?, Throwable?) -> Unit)) {
        lgApi.ipLocalInfo().quicklyTask2(callback)
    }

    fun checkParamHaveConsultant(
        map: Map<String, String>?,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Paging defaults fetch at most one consultant, which is enough to learn whether any
        // exist.
        val param = mutableMapOf<String, String>(
            "pageNum" to "1",
            "pageSize" to "1",
            "mixed" to "true",
        )
        // putAll runs after the defaults, so caller keys such as pageSize override them; a null
        // map sends only the defaults.
        if (map != null) {
            param.putAll(map)
        }
        api.consultantsList(param).task(CheckParamHaveConsultantObserver(callback))
    }

    interface Api {

        @GET("/lg/common/local/info")
        fun ipLocalInfo(): Observable<JDResponse<JDIPLocalInfo>>

        @GET("/capi/consultation/consultants/list/v2")
        fun consultantsList(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultListData>>

    }

}
