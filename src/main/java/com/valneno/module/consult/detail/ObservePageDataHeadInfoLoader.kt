/*
 * Signals the head info view that its data loading has started.
 */
package com.valneno.module.consult.detail

class ObservePageDataHeadInfoLoader(private val fragment: JDConsultantDetailPlatformFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding.headInfoView.onStartLoadData()
    }
}
