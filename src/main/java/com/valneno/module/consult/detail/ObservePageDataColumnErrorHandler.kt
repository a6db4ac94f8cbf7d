/*
 * Handles column loading errors, but only for an ApiResponseException with code 900005. That case
 * clears the column and marks it blocked; any other error leaves the view unchanged.
 */
package com.valneno.module.consult.detail

import com.open.qskit.mvvm.core.ApiResponseException

class ObservePageDataColumnErrorHandler(private val fragment: JDConsultantDetailPlatformFragment) :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (it is ApiResponseException && it.code == "900005") {
            fragment.binding.columnView.setColumnData(null, fragment.trackHelper)
            fragment.binding.columnView.setColumnIsBlocked(true)
        }
    }
}
