/*
 * Asks the consultant list endpoint for the first page of one province and city, and records on a
 * process-wide singleton whether any consultant came back. checkLocationHasConsultant builds the
 * query, runs it through task with a JDObserver, sets hasCheck and locationHasConsultant, and only
 * then invokes the optional callback. Both flags can be read anywhere but are written only by that
 * callback path.
 */
package com.valneno.smileback.consult.main.find.filterPop.city

import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

// 检查当前城市是否有咨询师
object JDLocationConsultantCheckHelper {

    var hasCheck = false //是否被校验过
        private set
    /**
     * Starts as true, so a reader that checks it before any successful request gets true.
     */
    var locationHasConsultant = true //校验后，当前城市是否有咨询师
        private set

    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    fun checkLocationHasConsultant(
        locationInfo: JDConsultLocationInfo?,
        callback: ((success: Boolean) -> Unit)? = null
    ) {
        // A null location leaves both flags untouched and never invokes the callback.
        if (locationInfo == null) {
            return
        }
        // Null province or city names are sent as empty strings.
        val params = mapOf(
            "pageNum" to "1",
            "provinceName" to (locationInfo.provinceName ?: ""),
            "cityName" to (locationInfo.cityName ?: "")
        )
        api.consultantsList(params).task(object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                hasCheck = true
                // A null list and an empty list both count as no consultant.
                locationHasConsultant =
                    data?.consultants != null && data.consultants!!.isNotEmpty()
                // The argument reports whether the request succeeded, not whether consultants
                // exist.
                callback?.invoke(true)
            }

            override fun onFail(error: Throwable) {
                // On failure, locationHasConsultant keeps whatever value it had before.
                hasCheck = false
                callback?.invoke(false)
            }
        })
    }

    interface Api {
        @GET("/capi/consultation/consultants/list")
        fun consultantsList(@QueryMap param: Map<String, String>): Observable<JDResponse<JDConsultListData>>
    }
}
