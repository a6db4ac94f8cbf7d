package com.valneno.module.consult.center.room.bean

// 相关数据模型
data class JDIntakeConsultRelationCheckData(
    val psychiatrist: JDIntakePsychiatristRelationStatus? = null,
    val counseling: JDIntakeCounselingStatus? = null,
    val expert: JDIntakeExpertStatus? = null
)
