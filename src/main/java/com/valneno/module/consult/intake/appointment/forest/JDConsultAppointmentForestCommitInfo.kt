/*
 * Request body for committing a forest intake appointment, bundling the assessment, store, time
 * slot and family members, with goodsType fixed.
 */
package com.valneno.module.consult.intake.appointment.forest

import com.valneno.module.consult.intake.appointment.family.model.FamilyEntity

class JDConsultAppointmentForestCommitInfo {

    val goodsType: String = "forestIntake"

    // 评估id
    var progressId: String? = null

    // 咨询类型
    var assessmentType: String? = null

    // 门店
    var storeId: String? = null

    // 门店时间
    var timeId: String? = null

    // 家庭
    var relationBeanList: List<FamilyEntity>? = null

}
