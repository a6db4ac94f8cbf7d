/*
 * Describes one form section: its fields, title, module and a valueless flag.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeFormBlock(
    val fields: List<IntakeEntity>? = null,
    val title: String? = null,
    val valueless: Boolean? = null,
    val module: String?,
)
