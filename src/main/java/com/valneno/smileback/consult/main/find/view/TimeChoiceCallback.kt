/*
 * Deferred action that calls showTimeChoicePop on the given filter view when invoked.
 */
package com.valneno.smileback.consult.main.find.view

internal class TimeChoiceCallback(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showTimeChoicePop()
    }
}
