/*
 * Groups three optional expert notices, each null when absent.
 */
package com.valneno.module.consult.detail.bean

data class JDConsultantNoticeData(
    val learner_expert: LearnerExpert? = null,
    val special_expert: SpecialExpert? = null,
    val student_expert: StudentExpert? = null
)
