/*
 * A callback that opens the filter view's plague-choice pop-up when invoked.
 */
package com.valneno.module.consult.center.consultants.view

internal class ShowPlagueChoicePopAction(private val view: JDConsultantFilterView) : () -> Unit {

    override fun invoke() {
        view.showPlagueChoicePop()
    }
}
