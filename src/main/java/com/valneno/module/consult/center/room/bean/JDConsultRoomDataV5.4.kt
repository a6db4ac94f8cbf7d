package com.valneno.module.consult.center.room.bean

class JDConsultRoomDataV5 {

    /**
     * Every property is nullable with a null default, so a no-argument construction works and
     * absent fields stay null. Callers must null-check each value before use.
     */
    data class CounselingTaskCardRespBean(
        val avatar:String?=null,
        val expertId:String?=null,
        val renewalLink:String?=null,
        val detailLink:String?=null,
        val scheduleDesc:String?=null,
        val waitingMessage:String?=null,
        val scheduleOtherInfo:String?=null,
        val scheduleStartTime:Long?=null,
        val endTime:Long?=null,
        val enterTime:Long?=null,
        val scheduleTimeInfo:String?=null,
        val times:String?=null,
        val type:Int?=null,
        val videoRoomId:String?=null,
        val status:Int?=null,
        val modifyIntakeVo:RoomIntakeAssessModifyInfo?=null,
        val progressId:String?=null,
        val title:String?=null,
        val timeZone:String?=null,

        val subType:Int?=null,
        val platformWaitingStatus:Int?=null,
        val renewCloseFlg:Int?=null,
        val paymentStatus:Int?=null,
        val contactLink:String?=null,
        val consultationPrice:Long?=null,
        val recordId:String?=null,
        val payOrderId:String?=null,

        val calendarTitle:String?=null,
        val calendarDesc:String?=null,
        val calendarAlarmTime:Long?=null
    ){
        /**
         * This empty companion exists only so extension members can be declared on
         * CounselingTaskCardRespBean.Companion.
         */
        companion object
    }

    /**
     * psychiatryInfoVo and message are var and count in equals/hashCode. Changing them alters the
     * hash of an instance already held in a hash-based collection.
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
}
