/*
 * Holds one page of the consultant list response, with consultants, default case managers, page
 * numbers, share and annual review info, and selfVos entries.
 */
package com.valneno.smileback.consult.filterList.model

import com.valneno.module.consult.center.consultants.bean.JDConsultantRmdCaseManager
import com.valneno.module.search.bean.JDMainSearchSelfConsultantEntity

/**
 * selfVos is the only field without a default, so every construction must supply it.
 */
data class JDConsultListData(
    var consultants: MutableList<JDConsulListEntity>? = null,
    val defaultCaseManagers: List<JDConsultantRmdCaseManager>? = null,
    val pageNum: Int? = null,
    val shareInfo: JDConsultListShareInfo? = null,
    var totalPage: Int? = null,
    val annualReview: JDAnnualReviewInfo? = null, //年度回顾
    var needRecommendHeader: Boolean = false,
    val selfVos: List<JDMainSearchSelfConsultantEntity>,
)
