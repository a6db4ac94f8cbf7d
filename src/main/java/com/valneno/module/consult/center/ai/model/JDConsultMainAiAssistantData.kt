/*
 * The parsed assistant data, made up of the nullable cards, tools and bubbles. highScheduleCard
 * and aiPushInfo are mutable and have defaults, so they can be set after the object is built.
 */
package com.valneno.module.consult.center.ai.model

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5

class JDConsultMainAiAssistantData(
    val consultationGuideStatus: Int,
    val scheduleCard: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>?,
    val pushBubbles: JDConsultMainAiPushBubble?,
    val intakeCard: JDConsultMainAiIntakeCard?,
    val recommendConsultantCard: JDConsultMainAiRecommendCard?,
    val tools: List<JDConsultMainAiTool>?,
    val pushButton: JDConsultMainAiPushBubble.PushButton?,
    val unreadMessages: Int?,

    var highScheduleCard: Boolean? = false,
    var aiPushInfo: JDConsultAiMainPush? = null

){

    /**
     * Holds one tool entry as a title, a link, an action id and an image.
     */
    data class AiToosVo(
        val title: String?,
        val link: String?,
        val actionId: String?,
        val image: String?,
    )

}
