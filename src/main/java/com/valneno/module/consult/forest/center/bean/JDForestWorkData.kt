package com.valneno.module.consult.forest.center.bean

import com.valneno.module.consult.intake.center.bean.JDIntakeInterviewData
import com.valneno.module.consult.intake.center.bean.JDIntakeTestingData

/**
 * 森林-复用心理介入量表接口的数据
 */
data class JDForestWorkData(

    val testingData: JDIntakeTestingData? = null,

    /** 表单ID */
    val formId: String? = null,

    /** 表单提交结果的id*/
    val formResultId: String? = null,

    val planId: String? = null,

    val interviewData: JDIntakeInterviewData? = null,
)
