package com.valneno.module.consult.center.room.bean

/**
 * All properties are private, so they can only be read from inside this class. Equals, hashCode
 * and toString still include them, and intakeWorkData is a var whose changes alter both.
 */
data class JDConsultRoomDataV5(
    private val counselingCardRespBean: List<CounselingTaskCardRespBean>?,
    private val healthPlanData: HealthPlanData?,
    private val intakeCounselingStatus: Int?,
    private val hasBoughtIntakeCounseling: Int?,
    private val startVideoRoom: String?,
    private val openRooms: List<OpenRoomVo>?,
    private val intakeInfoList: MutableList<BuyIntakeInfo>?,
    private val planDoneList: List<BuyIntakeInfo>?,
    private var intakeWorkData: List<IntakeWorkData>?,
    private val todoList: List<TodoVo>?,
    private val recommendInfo: TodayRecommend?,
    private val consultationStory: RoomStoreVo?,

    ) {

    /**
     * Only type is required and every other field defaults to null, so callers set just what they
     * need and readers must handle null. Changing the var fields changes hashCode, so don't mutate
     * an instance held in a hash-based collection.
     */
    data class JDConsultRoomMultiItemEmpty(
        val type: Int,
        val intakeCounselingStatus: Int? = null,
        val counselingCardRespBean: List<CounselingTaskCardRespBean>? = null,
        val counselingHaveAlarmItem: Boolean? = null,
        val healthPlanData: HealthPlanData? = null,
        val tools: List<MentalToolVO>? = null,
        val formatContent: List<List<MentalToolVO>>? = null,
        val moreUrl: String? = null,
        val memo: String? = null,
        val intakeInfoList: List<BuyIntakeInfo>? = null,
        val planDoneList: List<BuyIntakeInfo>? = null,
        var intakeWorkData: MutableList<IntakeWorkData>? = null,
        var selectTimeIntakeWork: IntakeWorkData? = null,
        val startVideoRoom: String? = null,
        val openRooms: List<OpenRoomVo>? = null,
        val serverActionName: List<String>? = null,

        val serverOtherContent: Map<String, Map<String, Any>>? = null,
        val testingVo: GuideTestVo? = null,
        val consultationStory: RoomStoreVo? = null,
        val hasBoughtIntakeCounseling: Int? = null,
        val todoList: List<TodoVo>? = null,
        val recommendInfo: TodayRecommend? = null,
        val matchConsultants: List<RoomMatchConsultantEntity>? = null,
        val match: Boolean? = null,
        val matchIds: String? = null,
        var headVos: MutableList<HeadVo>? = null,
    )
}
