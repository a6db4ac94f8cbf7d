/*
 * Fetches the consultant filter options through a lazily created network API, optionally formats
 * them, keeps the last successful result in filterData and reports the outcome to the caller's
 * callback.
 */
package com.valneno.module.consult.center.consultants

import com.valneno.module.consult.JDConsultantApi
import com.valneno.module.consult.search.model.JDConsultFilterData
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.task

class JDConsultantFilterVM {
    private val api:JDConsultantApi by lazy {
        JDNetwork.web().create(JDConsultantApi::class.java)
    }

    var filterData: JDConsultFilterData? = null
    fun filer(format: Boolean = true, callback: (Boolean, JDConsultFilterData?, Throwable?) -> Unit) {
        val task = api.filter().map {
            // When format is true, formatData runs on the response data before the observer sees
            // it; a null data skips the call.
            if (format) {
                it.data?.formatData()
            }
            it
        }
        task.task(object : JDObserver<JDConsultFilterData>() {
            override fun onSuccess(data: JDConsultFilterData?) {
                // Only a successful response overwrites filterData; a failure leaves the earlier
                // value in place.
                filterData = data
                callback(true, data, null)
            }

            override fun onFail(error: Throwable) {
                callback(false, null, error)
            }
        })
    }
}
