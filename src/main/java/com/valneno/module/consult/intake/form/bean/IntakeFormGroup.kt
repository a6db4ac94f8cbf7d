/*
 * Holds one form section: raw fields plus a mutable list of display rows.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeFormGroup(
    val fields: List<IntakeEntity>? = null,
    val title: String? = null,
    val valueless: Boolean? = null,
    val module: String?,
    var format: List<IntakeFormFormatEntity>? = null
)
