package com.valneno.module.consult.intake.center.bean

/**
 * Every field defaults to null; only consultantsStatusData can be reassigned after construction.
 */
data class JDIntakeCenterResponse(
    val enterType: Int? = null,//页面类型 0 正常 1 只重置密码 2 切换顾问 3 重置密码和切换顾问 4 进展页面
    val progressId: String? = null, //正在执行的工作卡片的progresssId，可能为空，有在执行的工作卡片就有，所有工作都提交完成就没有
    val centerData: JDIntakeCenterData? = null, //组件数据体
    var consultantsStatusData: JDIntakeConsultRelationCheckData? = null//切换顾问状态
)
