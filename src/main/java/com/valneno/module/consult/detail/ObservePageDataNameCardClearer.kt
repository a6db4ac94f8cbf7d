/*
 * Clears the fragment's name card info by passing null to setNameCardInfo.
 */
package com.valneno.module.consult.detail

class ObservePageDataNameCardClearer(private val fragment: JDConsultantDetailPlatformFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.setNameCardInfo(null)
    }
}
