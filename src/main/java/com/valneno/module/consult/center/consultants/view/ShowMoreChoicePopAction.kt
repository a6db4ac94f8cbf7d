/*
 * A callback that opens the filter view's more-choice pop-up when invoked.
 */
package com.valneno.module.consult.center.consultants.view

internal class ShowMoreChoicePopAction(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showMoreChoicePop()
    }
}
