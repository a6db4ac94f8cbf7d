/*
 * A callback that opens the filter view's price-select pop-up when invoked.
 */
package com.valneno.module.consult.center.consultants.view

internal class ShowPriceSelectPopAction(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showPriceSelectPop()
    }
}
