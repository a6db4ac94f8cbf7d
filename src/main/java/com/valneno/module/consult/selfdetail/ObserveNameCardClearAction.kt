/*
 * Clears the activity's name card by passing null to setNameCardInfo.
 */
package com.valneno.module.consult.selfdetail

class ObserveNameCardClearAction(private val activity: JDConsultantSelfDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.setNameCardInfo(null)
    }
}
