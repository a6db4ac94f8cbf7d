/*
 * A page of assessment entries plus its paging fields; all nullable and defaulting to null.
 */
package com.valneno.module.consult.assessments.bean

data class JDMyAssessmentsData(
    val ifHasNextPage: Boolean? = null,
    val intakeVos: List<JDIntakeVo>? = null,
    val pageNo: Int? = null,
    val totalPages: Int? = null,
)
