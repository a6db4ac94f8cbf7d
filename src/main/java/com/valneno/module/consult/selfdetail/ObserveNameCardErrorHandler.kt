/*
 * On any name-card request error, clears the name card and ignores the throwable.
 */
package com.valneno.module.consult.selfdetail

class ObserveNameCardErrorHandler(private val activity: JDConsultantSelfDetailActivity) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.setNameCardInfo(null)
    }
}
