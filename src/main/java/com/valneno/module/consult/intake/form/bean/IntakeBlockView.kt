/*
 * Holds a form section's module, title and its built field views.
 */
package com.valneno.module.consult.intake.form.bean

import com.valneno.module.consult.intake.form.view.FormBaseView

class IntakeBlockView(val module: String?, val title: String?, val views: List<FormBaseView>) {
}
