package com.valneno.module.consult.intake.center.bean

// 面谈关系详情data
data class JDIntakeInterviewData(
    val start: Long? = null,
    val end: Long? = null,
    val roomId: String? = null,
    val consultantId: String? = null,
)
