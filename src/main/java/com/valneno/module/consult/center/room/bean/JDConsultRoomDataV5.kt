package com.valneno.module.consult.center.room.bean

/**
 * Every field is nullable and defaults to null, so the JVM class also gets a no-argument
 * constructor. A missing value leaves its field null, so every field, lists included, needs a null
 * check.
 */
data class JDConsultRoomDataV5(
    val counselingCardRespBean: List<CounselingTaskCardRespBean>? = null,
    val healthPlanData: HealthPlanData? = null,
    val completed: RoomPlanComplete? = null,
    val intakeCounselingStatus: Int? = null,
    val haveCounseling: Boolean? = null,
    val haveIntake: Boolean? = null,
    val isVideoRoomOpened: Int? = null,
    val hasBoughtIntakeCounseling: Int? = null,
    val startVideoRoom: String? = null,
    val openRooms: List<OpenRoomVo>? = null,
    val intakeInfoList: List<BuyIntakeInfo>? = null,
    val planDoneList: List<BuyIntakeInfo>? = null,
    var intakeWorkData: MutableList<IntakeWorkData>? = null,
    val mentalTools: MentalTools? = null,
    val todoList: MutableList<TodoVo>? = null,
    val recommendInfo: TodayRecommend? = null,
    val consultationGuide: MentalTools? = null,
    val intakeInfoProgressId: String? = null,
    val planDoneProgressId: String? = null,
    var popUp: String? = null,
    val usageScenarioId: String? = null,
    val consultationStory: RoomStoreVo? = null,
    val amberInfoBean: AmberInfoBean? = null,
    val headerAttendant: HeaderAttendant? = null,
    var coverList: MutableList<JDConsultRoomMultiItemEmpty>? = null
) {
    /**下方列表数据
     * 仅前端定义数据*/
    class JDConsultRoomMultiItemEmpty(val type: Int, val intakeCounselingStatus: Int?) {
        /**
         * Values must stay distinct, because an item's kind is told only by `type`. They are
         * neither ordered nor contiguous.
         */
        companion object {
            const val TYPE_SELECT_HEADER = 13
            const val TYPE_STORE = 12
            const val TYPE_BOTTOM_SPACE = 10
            const val TYPE_WAIT_OPEN = 2
            const val TYPE_SCHEDULE_LIST = 3
            const val TYPE_CONSULT_GUIDE = 5
            const val TYPE_CONSULT_TOOLS = 6
            const val TYPE_INTAKE_WORK = 7
            const val TYPE_CONSULT_PLAN = 8
            const val TYPE_TODAY_RECOMMEND = 15
            const val TYPE_MATCH_EMPTY = 16
            const val TYPE_MATCH_LIST = 17
        }
    }
}
