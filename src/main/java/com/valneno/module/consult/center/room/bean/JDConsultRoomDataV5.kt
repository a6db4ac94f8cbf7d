package com.valneno.module.consult.center.room.bean

import androidx.annotation.Keep
import com.valneno.module.consult.recommend.main.model.RecommendVos

@Keep
data class JDConsultRoomDataV5(
    val counselingCardRespBean: MutableList<CounselingTaskCardRespBean>? = null,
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
    data class JDConsultRoomMultiItemEmpty(
        val type: Int,
        val intakeCounselingStatus: Int? = null,
        val counselingCardRespBean: MutableList<CounselingTaskCardRespBean>? = null,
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
        val advertVo: AdvertVo? = null,
    ) {
        /**
         * Row kinds are plain Int constants whose values skip numbers (2, 3, 5–8, 10, 12, 13,
         * 15–17). A new kind needs a value not already listed here, or two kinds would be
         * indistinguishable by type.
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

    /** 广告卡片：aspectRatio 形如 "16:9" */
    data class AdvertVo(val img: String? = null, val link: String? = null, val aspectRatio: String? = null)

    /**
     * Plain holder pairing a string type with a title and a list of content lines, with every
     * field nullable.
     */
    @Keep
    data class OpenRoomVo(
        val type: String? = null,
        val tittle: String? = null,
        val content: List<String>? = null
    )

    /**
     * status
     * 1：咨询中
     * 2：咨询已结束
     */
    @Keep
    data class CounselingTaskCardRespBean(
        val avatar: String? = null,
        val expertId: String? = null,
        val renewalLink: String? = null,
        val detailLink: String? = null,
        val scheduleDesc: String? = null,
        val waitingMessage:String? = null,//等待中顶部弹出的内容（TYPE_WAITING）
        val scheduleOtherInfo: String? = null,
        val scheduleStartTime: Long? = null,
        val endTime: Long? = null,
        val enterTime:Long? = null,
        val scheduleTimeInfo: String? = null,
        val times:String? = null,
        val type: Int? = null,// TYPE_RENEW = 1 //续聊 ,TYPE_OFFLINE = 2 //线下咨询 ,TYPE_SELF_ONLINE = 3 //自约线上 ,TYPE_OTHER_ONLINE = 4 //员工福利线上
                              // TYPE_INTAKE_ONLINE = 5 //初访+即将开始或进行中 ,TYPE_INTAKE_FOREST = 6 //初访+已完成 ,TYPE_WAITING = 7 //等待中 ,TYPE_WAIT_PAY_FOREST = 8 等待支付
        val videoRoomId: String? = null,
        val status: Int? = null,
        val modifyIntakeVo: RoomIntakeAssessModifyInfo? = null,
        val progressId:String? = null,
        val title:String? = null,
        val timeZone: String? = null,
        val subType: Int? = null,
        val platformWaitingStatus: Int? = null,//type = 7时才有效： 只有status=3或4时才展示 1：匹配中（未支付 ）2：匹配中（已支付）3：匹配失败（已退款）4:已退款
        val renewCloseFlg: Int? = null,//1-不展示 续聊按钮（没有本次预约 且之前续聊过才会0）
        val paymentStatus: Int? = null,//type 为1 or 8 时使用 0-禁用（未预约） 1-可用  启用状态仅表示：可以开始预约。禁用时不能预约
        val contactLink: String? = null,//type 为1 or 2 时使用 链接不为空时，跳联系专属接待人，文案“ 遇到问题”
        val consultationPrice: Long? = null,
        val recordId: String? = null,//type 为8 且paymentStatus=0 时：recordId为订单id，用于跳预约
        val payOrderId: String? = null,
        val calendarTitle:String?=null,
        val calendarDesc:String?=null,
        val calendarAlarmTime:Long?=null
    ){
        /**
         * 类型名称（埋点用），按上面 type 的注释对应；未列出的类型为 null。
         */
        val typeName: String?
            get() = when (type) {
                // Types 5 and 6 share one label, so tracking data cannot tell them apart. Any
                // other value, including null or 9, falls to the else branch and yields null.
                1 -> "续聊"
                2 -> "线下咨询"
                3 -> "自约线上"
                4 -> "员工福利线上"
                5, 6 -> "初访"
                7 -> "等待中"
                8 -> "等待支付"
                else -> null
            }

        /**
         * 咨询室提前开放的分钟数：scheduleStartTime 与 enterTime 之差（整分钟），缺少任一时间时为 0。
         */
        fun enterBeforeMin(): Long {
            // A missing start or enter time returns 0 before any subtraction. For example, a start
            // 900_000 ms after enter gives 900_000 / 60_000 = 15. Integer division truncates, so
            // 90 seconds gives 1, and an enterTime later than the start gives a negative count.
            val start = scheduleStartTime ?: return 0L
            val enter = enterTime ?: return 0L
            return (start - enter) / 60_000L
        }

        /*
        是否是自约线上
         */
        fun isForestConsult():Boolean{
            // This reads subType, not type, so a card whose type is TYPE_SELF_ONLINE but whose
            // subType is not 3 returns false.
            return subType != null && subType == 3
        }

        /*
        是否需要进行开始倒计时刷新
         */
        fun needStartCountDownRefresh():Boolean{
            // Returns true only for types 7, 8 and 5, each with a moment still in the future.
            // Every branch compares against System.currentTimeMillis() at call time, so the same
            // card can answer true now and false later, and callers must ask again rather than
            // cache the result.
            if (type != null && (type == 7)){//等待中
                // Waiting cards qualify with platformWaitingStatus 2, 3 or 4, never with 1 or
                // null. A missing scheduleStartTime becomes 0, which is never later than the
                // current time, so such a card never asks for a refresh.
                if (platformWaitingStatus != null && (platformWaitingStatus == 2 || platformWaitingStatus == 3 || platformWaitingStatus == 4)
                    && (scheduleStartTime ?: 0) > System.currentTimeMillis()
                ) {
                    return true
                }
            }else if (type != null && (type == 8)){//等待预约付款
                // Pay cards qualify only while paymentStatus is 0 and the start lies ahead. Once
                // paymentStatus is 1, or the start time passes, the method returns false.
                if (paymentStatus != null && (paymentStatus == 0)
                    && (scheduleStartTime ?: 0) > System.currentTimeMillis()
                ) {
                    return true
                }
            }else if (type != null && type == 5){//因为进入时间晚于现在时所以也要计时刷新
                // Type 5 checks enterTime rather than scheduleStartTime and also requires status
                // 1. A finished intake with status 2, or a missing enterTime (treated as 0),
                // returns false.
                if (status == 1 && (enterTime ?: 0) > System.currentTimeMillis()){
                    return true
                }
            }
            // Every other type, a null type, and any branch whose inner condition failed all land
            // here.
            return false
        }

        // These values match the numbers used in typeName, so adding a card type means updating
        // both places.
        companion object{
            const val TYPE_RENEW = 1 //续聊
            const val TYPE_OFFLINE = 2 //线下咨询
            const val TYPE_SELF_ONLINE = 3 //自约线上
            const val TYPE_OTHER_ONLINE = 4 //员工福利线上
            const val TYPE_INTAKE_ONLINE = 5 //初访+即将开始或进行中
            const val TYPE_INTAKE_FOREST = 6 //初访+已完成
            const val TYPE_WAITING = 7 //等待中
            const val TYPE_WAIT_PAY_FOREST = 8 //等待预约付款
        }
    }

    /**
     * psychiatryInfoVo and message are var, so they can be replaced on an existing instance while
     * the other fields stay fixed.
     */
    data class HealthPlanData(
        val counselingInfoVo: CounselingInfoVo?=null,
        val description: String?=null,
        val detailLink: String?=null,
        var psychiatryInfoVo: PsychiatryInfoVo?=null,
        val scienceExplainVo: ScienceExplainVo?=null,
        val submitTime: String?=null,
        var message:String?=null
    )

    /**
     * moduleName has no default value, so every construction must pass it explicitly, even when
     * the value is null.
     */
    data class IntakeWorkData(
        val workName: String? = null,
        val workLogId: String? = null,
        val desc: String? = null,
        val workType: Int? = null, //10:咨询前接待流水。20:用户测试流水;
        val testingId: String? = null,
        val productId: String? = null,
        val testingOrderId: String? = null,
        val progressId: String? = null, //接待流程 ID
        val storeId: String? = null, //封禁时 订单 id
        val status: Int? = null, //接待状态 1:未完成 2:已完成
        val intakeType: Int? = null, // 接待类型 1:再次接待 0可再次接待的 2禁止再次接待的。
        val doneTime: String? = null,
        val moduleName: String?
    ) {
        /**
         * Only status 2 counts as complete; status 1, any other value or null is treated as
         * incomplete.
         */
        val isComplete: Boolean
            get() {
                return status != null && status == 2
            }

        /**
         * True when testingId contains a comma. For example, "a,b" gives true, "a" gives false,
         * and null gives false without calling contains.
         */
        fun isTracking():Boolean{
            return testingId != null && testingId.contains(",")
        }

    }

    /**
     * consultantsModuleStatus is var, so the module's open or closed state can be changed on an
     * existing instance.
     */
    data class CounselingInfoVo(
        val buttonCopyWriting: String? = null,
        var consultantsModuleStatus: Int? = null, //1:推荐咨询师，2：关闭模块
        val denomination: Long? = null,
        val pushUrl: String? = null,
        val recommendConsultantList: List<RecommendConsultant>? = null, //推荐列表
        val title: String? = null,
        val frequency: String? = null
    ) {
        /**
         * Only status 2 closes the module; 1, any other value or null leaves it open.
         */
        fun isClose(): Boolean {
            return consultantsModuleStatus != null && consultantsModuleStatus == 2
        }
    }

    /**
     * price is var and held as a String, while progressId is an Int here, unlike the String
     * progress ids in the other classes.
     */
    data class PsychiatryInfoVo(
        val duration: String? = null,
        val image: String? = null,
        val mode: String? = null,
        val name: String? = null,
        var price: String? = null,
        val progressId: Int? = null,
        val work: String? = null,
        val title: String? = null,
        val frequency: String? = null,
        val link: String? = null
    )

    /**
     * 科学实践模块
     */
    data class ScienceExplainVo(
        /** 科学实践绑定的练习本 */
        val books: List<PracticeBook>? = null,
        /** 旅程信息 */
        val journeyInfo: JourneyInfo? = null,
        /**
         * 科学实践模块状态
         * 2:关闭
         */
        var scienceExplainModuleStatus: Int? = null,
        /** 科学实践标题 */
        val title: String? = null,
        val frequency: String? = null,
    ) {
        /**
         * 是否已关闭
         */
        fun isClose(): Boolean {
            // Comparing a nullable Int with 2 gives false for null, so a missing status counts as
            // open.
            return scienceExplainModuleStatus == 2
        }
    }

    /**
     * 推荐咨询师
     */
    data class RecommendConsultant(
        /** 地址和类型信息 */
        val addressAndTypeInfo: String? = null,
        /** 地址图标 */
        val addressIcon: String? = null,
        /** 是否支持协调时间（1:支持） */
        val allowCoordinationTime: Int? = null,
        /** 是否新访客 */
        val newVisitor: Int? = null,
        /** 按钮CTA */
        val buttonText: Any? = null,
        /** 咨询师图标 */
        val consultantIcon: String? = null,
        /** 咨询价格 */
        val consultationPrice: Long? = null,
        /** 咨询类型 */
        val consultationType: String? = null,
        /** 认证icon */
        val eduIcon: String? = null,
        /** 学历或资质 */
        val educateOrCert: String? = null,
        /** 企业价格 */
        val enterprisePrice: Long? = null,
        /** 咨询师id */
        val id: String? = null,
        /** 点击跳转链接 */
        val linkUrl: String? = null,
        /** 券后价格 */
        val priceWithCoupon: Long? = null,
        val realName: String? = null,
        /** 推荐理由 */
        val recommendReason: List<String>? = null,
        /** 入驻模式 */
        val settledType: Int? = null,
        /** 门店信息 */
        val storeInfo: String? = null,
        /** 头像 */
        val thumbUrl: String? = null,
        /** 次数 */
        val times: Int? = null,
    ) {

        /**
         * 是否含有特殊价格
         */
        fun hasSpecialPrice(): Boolean {
            // A missing enterprisePrice maps to -1 and gives false. An enterprise price of 0 still
            // counts as special, because the test is >= 0.
            return (enterprisePrice ?: -1L) >= 0L
        }

        /**
         * 是否支持见面时间选择
         */
        fun isAllowCoordinationTime(): Boolean {
            // Only the value 1 allows coordination; 0, null or any other number returns false.
            return allowCoordinationTime == 1
        }

        /**
         * 优惠券使用状态：无券后价格时为1，否则为0
         */
        fun couponStatus(): Int {
            // This is the inverse of hasCouponPrice expressed as an Int. A priceWithCoupon of 2000
            // gives 0, while null or -1 gives 1.
            return if (!hasCouponPrice()) 1 else 0
        }

        /** 是否含有优惠券价格 */
        fun hasCouponPrice(): Boolean {
            // A coupon price of 0 counts as present; only null or negative values count as absent.
            return priceWithCoupon != null && priceWithCoupon >= 0
        }
    }

    /**
     * isRead is a nullable Boolean, so an unknown read state (null) stays distinct from false.
     */
    data class PracticeBook(
        val image: String? = null,
        val introduce: String? = null,
        val link: String? = null,
        val tagName: String? = null,
        val title: String? = null,
        val isRead: Boolean? = null

    )
    /**
     * Journey summary with every field nullable and no behaviour of its own.
     */
    data class JourneyInfo(
        val count: Int? = null,
        val icon: String? = null,
        val id: Int? = null,
        val journeyName: String? = null,
        val pushUrl: String? = null,
        val stageCount: Int? = null,
        val subtitle: String? = null,
        val tagStatus: Int? = null

    )
    /**
     * content reuses RoomStoreItem, so recommended items get the same url() fallback as story
     * items.
     */
    data class TodayRecommend(
        val tools: List<JDConsultRoomDataV5.MentalToolVO>? = null,
        val content: List<JDConsultRoomDataV5.RoomStoreItem>? = null

    )


    /**
     * The same shape serves both the mentalTools and consultationGuide fields of the outer class,
     * so changing it affects both sections.
     */
    data class MentalTools(

        val tools: List<JDConsultRoomDataV5.MentalToolVO>? = null,
        val matchConsultants: List<RecommendVos>? = null,
        val match: Boolean? = null,
        val submitTime: String? = null,
        val content: List<JDConsultRoomDataV5.MentalToolVO>? = null,
        val more: String? = null,
        val memo: String? = null,
        val status: Int? = null,
        val testingVo: GuideTestVo? = null

    )

    /**
     * Scores are kept as Strings and testingOrderId is var, so the order id can be set after the
     * object exists.
     */
    data class GuideTestVo(
        val doneTime: String? = null,
        val name: String? = null,
        val nameEn: String? = null,
        val productId: String? = null,
        val score: String? = null,
        val testingId: String? = null,
        var testingOrderId: String? = null,
        val totalScore: String? = null,
        val link: String? = null,

        val image: String? = null,
        val content: String? = null,
        val desc: List<String>? = null
    )

    /**
     * Tool entry shared by TodayRecommend, MentalTools and the row fields tools and formatContent.
     */
    data class MentalToolVO(
        val title: String? = null,
        val subTitle: String? = null,
        val type: String? = null,
        val desc: String? = null,
        val desc2: String? = null,
        val desc3: List<String>? = null,
        val headTitle: String? = null,
        val count: String? = null,
        val link: String? = null,
        val moodType: Int? = null,
    )

    data class TodoVo(
        val headImage: String? = null,
        val buttonText: String? = null,
        val tittle: String? = null,
        val subTitle: String? = null,
        val link: String? = null
    )

    /**
     * isSelect is a non-null var that starts false, so selection state lives on each item. The
     * same class backs both intakeInfoList and planDoneList.
     */
    data class BuyIntakeInfo(
        val assessmentType: Int? = null,
        val assessmentTypeCn: String? = null,
        val buyTime: String? = null,
        val progressId: String? = null,
        val serviceName: String? = null,
        var isSelect: Boolean = false
    )

    /**
     * Story block holding a titled list of RoomStoreItem entries plus extra text fields.
     */
    data class RoomStoreVo(val title: String? = null,
                           val moreStories: String? = null,
                           val submitWriting: String? = null,
                           val contentList: List<RoomStoreItem>? = null)

    /**
     * Content card whose only logic is the url() fallback below.
     */
    data class RoomStoreItem(val contentId: String? = null,
                             val title: String? = null,
                             val contentTitle: String? = null,
                             val viewCount: String? = null,
                             val subTitle: String? = null,
                             val fileId: String? = null,
                             val createTimeForShow: String? = null,
                             val type: Int? = null,
                             val detailUrl: String? = null) {

        // Falls back to the column content path when no detail URL is given.
        fun url(): String? {
            // For example, contentId "42" and type 1 with an empty detailUrl give
            // "/columns/contents/42?type=1". A null contentId or type is written into the string
            // as the text "null" by Kotlin string templating.
            return if (detailUrl.isNullOrEmpty()) "/columns/contents/$contentId?type=$type" else detailUrl
        }

    }

    /**
     * Wrapper whose only field is a list of HeadVo entries.
     */
    data class AmberInfoBean(val amberVo: List<HeadVo>? = null)

    /**
     * Same single-list-of-HeadVo shape as AmberInfoBean, kept as a separate class.
     */
    data class HeaderAttendant(val attendantVos: List<HeadVo>? = null)

    /**
     * listType, count and lastTime are non-null vars defaulting to 0, and link is also var. These
     * can be updated in place on an existing entry.
     */
    data class HeadVo(val avatar: String? = null,
                      var link: String? = null,
                      val name: String? = null,
                      val tagName: String? = null,
                      val conversationId: String? = null,
                      val type: Int? = null,
                      val id: String? = null,
                      var listType: Int = 0,
                      var count: Int = 0,
                      var lastTime: Long = 0L)

    /**
     * Both fields lack defaults, so each must be passed explicitly, even when null.
     */
    data class RoomPlanComplete(val title: String?,
                                val subTitle: String?)

    /**
     * match has no default and must always be given. type defaults to TYPE_NORMAL, and vo may be
     * null.
     */
    data class RoomMatchConsultantEntity(
        val type: String = TYPE_NORMAL,
        val match: Boolean,
        val vo: RecommendVos? = null
    ) {
        /**
         * The entry kinds are plain strings, so the type field is matched by string equality
         * against these constants.
         */
        companion object {
            const val TYPE_NORMAL = "normal"
            const val TYPE_MORE = "more"
        }
    }
}

/**
 * Declared at the top level, outside JDConsultRoomDataV5. Every field is nullable but none has a
 * default, so all five must be passed to construct one.
 */
data class SingleColumnMatchVo(val coverUrl: String?,
                               val title: String?,
                               val content: String?,
                               val button: String?,
                               val columnId: String?)
