/*
 * Checks whether the located city has any consultants by requesting the first page of the
 * consultant list, filtered by province and city. The outcome is kept in two process-wide flags
 * for other code to read. The callback reports only whether the request succeeded; the answer
 * itself is read from locationHasConsultant.
 */
package com.valneno.module.consult.center.consultants.filterPop.city

import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultLocationInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

object JDLocationConsultantCheckHelper {

    /**
     * Starts true and changes only on a successful check; a failed request leaves the previous
     * value while resetting hasCheck.
     */
    var locationHasConsultant = true
        private set
    var hasCheck = false
        private set

    fun checkLocationHasConsultant(locationInfo: JDConsultLocationInfo?, callback: ((Boolean) -> Unit)? = null) {
        // A null location returns without calling the callback.
        locationInfo ?: return
        // Missing province or city names are sent as empty strings.
        var map = mapOf(
            "pageNum" to "1",
            "provinceName" to (locationInfo.provinceName ?: ""),
            "cityName" to (locationInfo.cityName ?: "")
        )
        api.consultantsList(map).task(object : JDObserver<JDConsultListData>() {
            override fun onSuccess(data: JDConsultListData?) {
                hasCheck = true
                // Null data and an empty consultant list both count as having no consultant.
                locationHasConsultant = !data?.consultants.isNullOrEmpty()
                callback?.invoke(true)
            }

            override fun onFail(error: Throwable) {
                hasCheck = false
                callback?.invoke(false)
            }
        })
    }

    private val api: Api by lazy {
        JDNetwork.web().create(Api::class.java)
    }

    interface Api {
        @GET("/capi/consultation/consultants/list")
        fun consultantsList(@QueryMap map: Map<String, String>): Observable<JDResponse<JDConsultListData>>
    }
}
