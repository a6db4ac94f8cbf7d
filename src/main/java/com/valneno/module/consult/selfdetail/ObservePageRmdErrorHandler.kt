/*
 * On any recommendation request error, empties the recommended-consultant view by passing it a
 * null list.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.view.ConsultantRmdView
import com.valneno.smileback.R

class ObservePageRmdErrorHandler(private val activity: JDConsultantSelfDetailActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.findViewById<ConsultantRmdView>(R.id.rmdView).setList(null)
    }
}
