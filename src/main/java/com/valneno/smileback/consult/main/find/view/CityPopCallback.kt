/*
 * Deferred action that opens the city popup of the given filter view when invoked.
 */
package com.valneno.smileback.consult.main.find.view

internal class CityPopCallback(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showCityPop()
    }
}
