package com.valneno.module.consult.intake.online.select_time.bean

import com.valneno.module.consult.center.room.bean.JDIntakeConsultRelationCheckData

/**
 * @see [JDIntakeConsultRelationCheckData]
 */
data class JDIntakeCenterResponse(
    val enterType: Int? = null,
    val progressId: String? = null,
    val centerData: JDIntakeCenterData? = null,
    var consultantsStatusData: JDIntakeConsultRelationCheckData? = null
)
