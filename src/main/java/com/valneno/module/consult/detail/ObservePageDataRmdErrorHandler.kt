/*
 * On any recommendation loading error, clears the recommended consultant list and ignores the
 * throwable.
 */
package com.valneno.module.consult.detail

class ObservePageDataRmdErrorHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        fragment.binding.rmdView.setList(null, fragment.trackHelper)
    }
}
