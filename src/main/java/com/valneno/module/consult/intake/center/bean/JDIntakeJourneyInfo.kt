/*
 * Describes a journey that holds every stage plus a reassignable subset of stages to show;
 * maxRmdBooksNum is mutable and starts at 0.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeJourneyInfo(
    val icon: String? = null,
    val journeyId: Int? = null,
    val journeyStageList: List<JDIntakeJourneyStage>? = null,//全部步骤
    var showJourneyStageList: List<JDIntakeJourneyStage>? = null,//接口下发的应该显示的步骤列表
    val subTitle: String? = null,
    val title: String? = null,
    var maxRmdBooksNum: Int = 0,
)
