/*
 * Loads the consultant list for a fixed set of ids and then, in a separate request, fills in each
 * consultant's booking status and price. refresh stores the annual-review info and replaces the
 * consultants list, then reports through callback right away. requestConsultStatus runs afterwards
 * and changes those same entries in place, so statusCallback arrives later and on its own. Callers
 * should redraw once after callback and again after statusCallback.
 */
package com.valneno.smileback.consult.main.said

import com.valneno.smileback.consult.filterList.model.JDAnnualReviewInfo
import com.valneno.smileback.consult.filterList.model.JDConsulListEntity
import com.valneno.smileback.consult.filterList.model.JDConsultListData
import com.valneno.smileback.consult.filterList.model.JDConsultListItemStatus
import com.valneno.smileback.consult.main.JDConsultantApi
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver

/**
 * The same ids string is sent as the "ids" parameter of the list request and as the argument of
 * the status request.
 */
class JDConsultantSaidRecVM(val ids: String) {

    private val consultantApi: JDConsultantApi by lazy { JDNetwork.web().create(JDConsultantApi::class.java) }

    val consultants = mutableListOf<JDConsulListEntity>()
    var annualReviewInfo: JDAnnualReviewInfo? = null

    fun refresh(callback: JDConsultListCallback, statusCallback: (success: Boolean) -> Unit) {
        task(consultantApi.consultantsList(mapOf("ids" to ids)), object :
            JDObserver<JDConsultListData>() {
            override fun onSuccess(t: JDConsultListData?) {

                // A null response clears any annual-review info stored by an earlier refresh.
                annualReviewInfo = t?.annualReview

                // consultant list
                val list = t?.consultants
                if (list != null) {
                    // Replaces what earlier calls loaded.
                    consultants.clear()
                    consultants.addAll(list)
                    // Only a non-null list triggers the status request, so a null list means
                    // statusCallback is never called.
                    requestConsultStatus(list, statusCallback)
                }
                // This reports success whenever the request succeeds, even when the response or
                // its list was null and nothing was replaced.
                callback.invoke(true, null)
            }

            override fun onFail(error: Throwable) {
                callback.invoke(false, error)
            }
        })
    }

    /**
     * 咨询师的预定情况和咨询价格
     */
    private fun requestConsultStatus(
        list: MutableList<JDConsulListEntity>,
        callback: (success: Boolean) -> Unit
    ) {
        // With an empty ids string no request is made and callback is never invoked.
        if (ids.isNotEmpty()) {
            task(
                consultantApi.status(ids),
                object : QSObserver<JDResponse<Map<String, JDConsultListItemStatus>>>() {
                    override fun onResponse(response: JDResponse<Map<String, JDConsultListItemStatus>>) {
                        val result = response.data
                        // A null or empty map counts as failure, and the entries keep the values
                        // they already had.
                        if (result != null && result.isNotEmpty()) {
                            list.forEach {
                                val id = it.id
                                if (!id.isNullOrEmpty()) {
                                    // Entries whose id is missing from the map keep their earlier
                                    // status and price.
                                    val status = result[id]
                                    if (status != null) {
                                        it.reservationStatus = status.reservation_status
                                        // The price is divided by 100 before it is stored, so
                                        // 30000 becomes 300, and a null price stays null.
                                        it.consultationPrice = status.price?.div(100)
                                    }
                                }
                            }
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }

                    override fun onFail(error: Throwable) {
                        callback.invoke(false)
                    }
                })
        }
    }

}

typealias JDConsultListCallback = (success: Boolean, error: Throwable?) -> Unit
