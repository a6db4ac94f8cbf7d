/*
 * Wraps two network calls used by the city filter: a location lookup by IP and a check for whether
 * any consultant exists in a province and city. The Retrofit Api is created once per instance from
 * JDNetwork.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

import com.valneno.module.consult.search.model.JDConsultListData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.net.quicklyTask2
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

class JDLocationUtil {

    interface Api {
        @GET("/lg/common/local/info")
        fun ipLocalInfo(): Observable<JDResponse<JDIPLocalInfo>>

        @GET("/capi/consultation/consultants/list")
        fun consultantsList(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultListData>>
    }

    private val api = JDNetwork.java().create(Api::class.java)

    fun ipLocalInfo(callback: (Boolean, JDIPLocalInfo?, Throwable?) -> Unit) {
        api.ipLocalInfo().quicklyTask2(callback)
    }

    fun checkLocationHaveConsultant(
        provinceName: String?,
        cityName: String?,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Asks for one item on the first page, since only whether any consultant exists matters.
        // Null names are sent as empty strings.
        val query = mapOf(
            "pageNum" to "1",
            "pageSize" to "1",
            "provinceName" to (provinceName ?: ""),
            "cityName" to (cityName ?: "")
        )

        api.consultantsList(query).task(object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                // Reports true only for a non-null, non-empty consultant list. A failed request
                // also reports false, so callers cannot tell an error from an empty city.
                callback?.invoke(!data?.consultants.isNullOrEmpty())
            }

            override fun onFail(error: Throwable) {
                callback?.invoke(false)
            }

        })
    }

}
