/*
 * Pairs a required assistant and work list with a mutable, nullable currentWorkIndex.
 */
package com.valneno.module.consult.forest.center.bean

data class JDForestCenterData(
    val assistantVo: JDForestAssistantVo,
    val workList: List<JDForestAssessWork>,
    var currentWorkIndex: Int? =null,
)
