/*
 * Deferred action that calls showSortTypeFilterPop on the given filter view when invoked.
 */
package com.valneno.smileback.consult.main.find.view

internal class SortTypeCallback(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showSortTypeFilterPop()
    }
}
