/*
 * Form payload whose fields all default to null when absent.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeFormVo(
  val description: String? = null,
  val formData: List<IntakeFormBlock>? = null,
  val formId: Int? = null,
  val formNameCn: Any? = null
)
