package com.valneno.module.consult.intake.center.bean

// 用户关系校验data
data class JDIntakeConsultRelationCheckData(
    val psychiatrist: JDIntakePsychiatristRelationStatus? = null,
    val counseling: JDIntakeCounselingStatus? = null,
    val expert: JDIntakeExpertStatus? = null,
)
