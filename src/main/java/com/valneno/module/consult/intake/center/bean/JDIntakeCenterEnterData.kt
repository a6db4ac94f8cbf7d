package com.valneno.module.consult.intake.center.bean

/**
 * Every field defaults to null, so this builds with no arguments; only enterType can be reassigned
 * afterwards.
 */
data class JDIntakeCenterEnterData(
    val caseManagerVo: CaseManagerVo? = null,//个案经理信息 可选
    val assistantVo: AssistantVo? = null,//助理信息 可选
    var enterType: Int? = null,//页面类型 0 正常 1 只重置密码 2 切换顾问 3 重置密码和切换顾问 4 进展页面
    //first，布尔值 true代表是进入页面之后成功之后第一次请求
    //根据是否是是第一次请求成功显示模块的进入动画
    val first: Boolean? = null,
    val progressId: String? = null, //正在执行的工作卡片的progresssId，可能为空，有在执行的工作卡片就有，所有工作都提交完成就没有
    val storeId: String? = null,//classic：经典方案；fast： 快速方案
    val welcome: String? = null //发布里程碑之后，代表这一次是进入咨询中心的，hello 即弹alert
)
