package com.valneno.module.consult.center.room.bean

import androidx.annotation.Keep

@Keep
data class JDConsultRoomDataV5(
    val counselingCardRespBean: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>? = null,
    val healthPlanData: HealthPlanData? = null,
    val intakeCounselingStatus: Int? = null,//0、准备中 1、可开始 2、可继续 3、预约首访心理咨询 4、已完成     5: >5完成 上门单下载App8  >=7进行中
    val hasBoughtIntakeCounseling: Int? = null,// 0、展示 挂牌专线 文案 1、展示 已开通分流计划 8、展示 分流计划
    val startVideoRoom:String? = null,
    val openRooms: List<OpenRoomVo>? = null,
    val intakeInfoList: List<BuyIntakeInfo>? = null,//购买的分流计划列表
    val planDoneList: List<BuyIntakeInfo>? = null,//完成的分流计划列表
    var intakeWorkData:List<IntakeWorkData>? = null,//浮窗聊天数据
    val todoList: List<TodoVo>? = null,
    val recommendInfo: TodayRecommend? = null,
    val consultationStory: RoomStoreVo? = null
){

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
        val calendarTitle: String?,
        val calendarDesc: String?,
        val calendarAlarmTime: Long?,
    ){
        /*
        是否是自约线上
         */
        fun isForestConsult():Boolean{
            // A null subType gives false.
            return subType != null && subType == 3
        }

        /*
        是否需要进行开始倒计时刷新
         */
        fun needStartCountDownRefresh():Boolean{
            // Returns true only while the relevant time is still ahead of the device clock. For
            // example, type 7 with platformWaitingStatus 2 and scheduleStartTime = now + 60000
            // gives true for the next minute, then false.
            if (type != null && (type == 7)){//等待中
                // Only statuses 2, 3 and 4 count; 1 (matching, unpaid) never starts the countdown.
                // A null scheduleStartTime counts as 0, so it is never in the future and gives
                // false.
                if (platformWaitingStatus != null && (platformWaitingStatus == 2 || platformWaitingStatus == 3 || platformWaitingStatus == 4)
                    && (scheduleStartTime ?: 0) > System.currentTimeMillis()
                ) {
                    return true
                }
            }else if (type != null && (type == 8)){//等待预约付款
                // Only the disabled state (0, not yet booked) counts; a paymentStatus of 1 or null
                // gives false.
                if (paymentStatus != null && (paymentStatus == 0)
                    && (scheduleStartTime ?: 0) > System.currentTimeMillis()
                ) {
                    return true
                }
            }else if (type != null && type == 5){//因为进入时间晚于现在时所以也要计时刷新
                // This branch compares enterTime rather than scheduleStartTime, and only for
                // status 1 (in consultation).
                if (status == 1 && (enterTime ?: 0) > System.currentTimeMillis()){
                    return true
                }
            }
            // Any other type, including null, never needs the countdown refresh.
            return false
        }

        // These are the codes compared against type. needStartCountDownRefresh checks 5, 7 and 8
        // as literals, so renumbering them here would not change it.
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

    data class JDConsultRoomMultiItemEmpty(
        private val type: Int,
        private val intakeCounselingStatus: Int? = null,
        private val counselingCardRespBean: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>? = null,
        private val counselingHaveAlarmItem: Boolean? = null,
        private val healthPlanData: HealthPlanData? = null,
        private val tools: List<MentalToolVO>?,
        private val formatContent:List<List<MentalToolVO>>?,
        private val moreUrl:String?,
        private val memo:String?,
        private val intakeInfoList: List<BuyIntakeInfo>? = null,
        private val planDoneList: List<BuyIntakeInfo>? = null,
        private var intakeWorkData: List<IntakeWorkData>? = null,//浮窗聊天数据
        private var selectTimeIntakeWork: IntakeWorkData? = null,//用于Spinner布局
        private val startVideoRoom:String? = null,
        private val openRooms: List<OpenRoomVo>? = null,
        private val serverActionName: List<String>?,
        private val serverOtherContent: Map<String, Map<String, Any>>?,
        val testingVo: GuideTestVo? = null,
        private val consultationStory: RoomStoreVo? = null,
        private val hasBoughtIntakeCounseling: Int? = null,
        private val todoList: List<TodoVo>? = null,
        private val recommendInfo: TodayRecommend? = null,
        private val matchConsultants: List<RoomMatchConsultantEntity>? = null,
        private val match: Boolean?,
        private val matchIds: String?,
        private var headVos: List<HeadVo>? = null
    ) {
        // An empty companion object lets companion extension members be declared for this class.
        companion object
    }
}
