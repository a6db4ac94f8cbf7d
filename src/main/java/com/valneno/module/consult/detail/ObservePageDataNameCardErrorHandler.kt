/*
 * On any name card loading error, clears the name card info and ignores the throwable.
 */
package com.valneno.module.consult.detail

class ObservePageDataNameCardErrorHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        fragment.setNameCardInfo(null)
    }
}
