package com.valneno.module.consult.center.room.bean

// Holds the consult room's data.
data class JDConsultRoomData(
    val counselingCardRespBean: CounselingCardRespBean? = null,
    val intakeData: List<IntakeAssessVo>? = null,
    val planWorks: List<PlanWorkVo>? = null,
    val stationVos: List<StationVo>? = null,
    val testingReportRespBean: TestingReportRespBean? = null,
    val centerTalkGuide: CenterTalkGuideVo? = null,
    val messages: List<Message>? = null,
    val planCollectAlert: Boolean? = null,
    val trackingCollectAlert: Boolean? = null,
    val unCheckFirstAccessRoom: Boolean? = null,
    val archivesStatus: Int? = null
) {

}
