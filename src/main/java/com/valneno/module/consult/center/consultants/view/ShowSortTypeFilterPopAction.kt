/*
 * A callback that opens the filter view's sort-type pop-up when it is invoked.
 */
package com.valneno.module.consult.center.consultants.view

internal class ShowSortTypeFilterPopAction(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showSortTypeFilterPop()
    }
}
