/*
 * Nullable entry data for the intake center; every field defaults to null, so a no-argument
 * instance is valid, and only enterType is reassignable.
 */
package com.valneno.module.consult.intake.online.select_time.bean

data class JDIntakeCenterEnterData(

    val caseManagerVo: CaseManagerVo? = null,

    val assistantVo: AssistantVo? = null,

    /**
     * 进入类型
     */
    var enterType: Int? = null,

    val first: Boolean? = null,

    /**
     * 流程id
     */
    val progressId: String? = null,

    /**
     * 门店id
     */
    val storeId: String? = null,

    /**
     * 欢迎语
     */
    val welcome: String? = null
)
