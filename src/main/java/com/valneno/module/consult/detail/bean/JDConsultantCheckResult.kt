package com.valneno.module.consult.detail.bean

/**
 * 咨询师验证
 */
data class JDConsultantCheckResult(
    val errors: JDConsultantCheckError? = null
)
