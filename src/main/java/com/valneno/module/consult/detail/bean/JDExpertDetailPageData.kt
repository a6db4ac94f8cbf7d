/*
 * Pairs the consultant detail data with its list of section entities, and both may be null.
 */
package com.valneno.module.consult.detail.bean

data class JDExpertDetailPageData(
    val data: JDConsultantDetailData?,
    val formatList: List<ExpertContentMultiEntity>? = null,
)
