package com.valneno.module.consult.detail.bean

/**
 * 咨询师验证
 */
data class JDConsultantCheckResult(
    val errors: JDConsultantCheckError? = null,
    // True when the visitor holds a coupon or card for this consultant.
    val hasShips: Boolean? = null
)
