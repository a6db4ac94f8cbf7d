/*
 * Gathers base client fields, product choice, payment details and a remark into one immutable
 * order-creation request.
 */
package com.valneno.module.consult.intake.form.bean

data class IntakeCreateOrderEntity(
    val baseReqBean: IntakeCreateOrderBaseReqBean? = null,
    val goodsTypeId: String? = null,
    val productId: String? = null,
    val payInfo: IntakeCreateOrderPayInfo? = null,
    val remark: String? = null,
    val gender: Int? = null,
    val timeId: String? = null,
    val fixedCm: Boolean? = null,
)
