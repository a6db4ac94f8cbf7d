package com.valneno.module.consult.intake.center.bean

// 专家咨询状态
data class JDIntakeExpertStatus(
    val image: String? = null,
    val title: String? = null,
    val conversation_link: String? = null,
    val id: String,
)
