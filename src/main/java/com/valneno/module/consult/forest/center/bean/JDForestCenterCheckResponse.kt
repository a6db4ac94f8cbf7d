/*
 * Holds a check result with assistant, stores and progress; every field defaults to null, and only
 * enterType can be reassigned.
 */
package com.valneno.module.consult.forest.center.bean

data class JDForestCenterCheckResponse(
    val assistantVo: JDForestAssistantVo? = null,
    var enterType: Int? = null,
    val first: Boolean? = null,
    val progressId: String? = null,
    val storeId: String? = null,
    val storeList: List<JDForestStoreInfo>? = null,
    val welcome: String? = null,
    val forestInterviewTime: String?=null,
)
