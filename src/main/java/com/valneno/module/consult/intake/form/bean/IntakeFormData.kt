/*
 * Carries an intake form's id, Chinese name, description and question groups.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeFormData(
    val formId: String?,
    val formNameCn: String?,
    val description: String?,
    val formData: List<IntakeFormGroup>?
)
