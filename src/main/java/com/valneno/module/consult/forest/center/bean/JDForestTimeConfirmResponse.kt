package com.valneno.module.consult.forest.center.bean

/**
 * 森林-预约时间确认页-确认预约返回结果
 */
data class JDForestTimeConfirmResponse(
    /**
     * 是否成功预约
     */
    val success: Boolean?,
)
