/*
 * Shows the loaded column data, sets the column's blocked flag, and then refreshes the fragment's
 * tab visibility.
 */
package com.valneno.module.consult.detail

import com.valneno.module.consult.detail.bean.JDConsultantDetailColumnData

class ObservePageDataColumnHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<JDConsultantDetailColumnData?, Unit> {
    override fun invoke(it: JDConsultantDetailColumnData?) {
        fragment.binding.columnView.setColumnData(it, fragment.trackHelper)
        // The column counts as blocked when the data is null or its categoryId is null or empty.
        // For example, a categoryId of "" blocks it.
        if (it != null && !it.categoryId.isNullOrEmpty()) {
            fragment.binding.columnView.setColumnIsBlocked(false)
        } else {
            fragment.binding.columnView.setColumnIsBlocked(true)
        }
        fragment.setTabShowStatus()
    }
}
