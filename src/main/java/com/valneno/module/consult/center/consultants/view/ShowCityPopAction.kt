/*
 * A callback that opens the filter view's city pop-up when invoked.
 */
package com.valneno.module.consult.center.consultants.view

internal class ShowCityPopAction(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showCityPop()
    }
}
