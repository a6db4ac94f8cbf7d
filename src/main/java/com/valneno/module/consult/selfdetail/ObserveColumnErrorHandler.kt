/*
 * Handles a failed column request, but only an ApiResponseException with code "900005" changes
 * anything.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.module.consult.detail.view.ConsultantColumnView
import com.valneno.smileback.R
import com.open.qskit.mvvm.core.ApiResponseException

class ObserveColumnErrorHandler(private val activity: JDConsultantSelfDetailActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // That case clears the column data and marks the view blocked; ObserveColumnDataHandler
        // resets the flag on the next success. Any other error leaves the view unchanged.
        if (it is ApiResponseException && it.code == "900005") {
            activity.findViewById<ConsultantColumnView>(R.id.columnView).columnData = null
            activity.findViewById<ConsultantColumnView>(R.id.columnView).columnIsBlocked = true
        }
    }
}
