/*
 * Deferred action that calls showPriceSelectPop on the given filter view when invoked.
 */
package com.valneno.smileback.consult.main.find.view

internal class PriceSelectCallback(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showPriceSelectPop()
    }
}
