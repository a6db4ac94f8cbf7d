/*
 * Deferred action that calls showMoreChoicePop on the given filter view when invoked.
 */
package com.valneno.smileback.consult.main.find.view

internal class MoreChoiceCallback(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showMoreChoicePop()
    }
}
