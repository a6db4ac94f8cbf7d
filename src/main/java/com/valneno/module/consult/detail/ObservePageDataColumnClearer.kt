/*
 * Clears the fragment's column view by setting null column data together with its track helper.
 */
package com.valneno.module.consult.detail

class ObservePageDataColumnClearer(private val fragment: JDConsultantDetailPlatformFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.binding.columnView.setColumnData(null, fragment.trackHelper)
    }
}
