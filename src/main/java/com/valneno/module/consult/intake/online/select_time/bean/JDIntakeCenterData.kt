/*
 * Holds intake center state: the current work step, the case manager, consultants and psychiatry
 * entries with their display flags, and a renewal link.
 */
package com.valneno.module.consult.intake.online.select_time.bean

import com.valneno.module.consult.center.room.bean.JDConsultRoomData

/**
 * Only currentWorkIndex and journeyOneMapMaxStepNum can be changed after construction; they
 * default to 0 and 4.
 */
data class JDIntakeCenterData(

    //    开始做题   0，心理评估中  1，心灵导航中  2，更多心理资源  3
    var currentWorkIndex: Int = 0,
    val cmVo: CaseManagerVo? = null,
    //    0 不显示  1 显示
    val consultantsModuleStatus: Int? = null,
    //    首次加入：联系你的咨询师
    val consultants: MutableList<JDConsultRoomData.HeartRoomVo.Consultant>? = null,
    val psychiatry: JDConsultRoomData.HeartRoomVo.Psychiatry? = null,
    //    0显示，1不显示 预约时间
    val psychiatryStatus: Int? = null,
    //    专属续约链接
    val renewalLink: String? = null,
    var journeyOneMapMaxStepNum: Int = 4,
)
