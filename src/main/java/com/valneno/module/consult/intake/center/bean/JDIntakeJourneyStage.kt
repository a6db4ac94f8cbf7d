/*
 * Describes one journey stage and nests its books and journey maps; its journeyId is a String,
 * while the other classes use Int.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeJourneyStage(
    val books: List<JDIntakeJourneyBook>? = null,
    val completeStatus: Int? = null,  //1 进行中；2 已完成，
    val journeyMapList: List<JDIntakeJourneyMap>? = null,
    val icon: String? = null,  //图片链接地址
    val journeyId: String? = null,
    val stageId: String? = null,
    val journeyTitle: String? = null,
    val stageTitle: String? = null,
)
