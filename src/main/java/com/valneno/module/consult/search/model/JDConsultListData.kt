/*
 * Holds one page of consultant list data: the consultant entries, paging numbers, recommended case
 * managers, share, annual review and EAP info, plus a page-side header flag.
 */
package com.valneno.module.consult.search.model

import com.valneno.module.consult.center.consultants.bean.JDConsultantRmdCaseManager

/**
 * consultants, totalPage and needRecommendHeader are var, so they can be reassigned after
 * construction.
 */
data class JDConsultListData(
    var consultants: MutableList<JDConsulListEntity>? = null,
        // 推荐顾问列表数据
        val defaultCaseManagers: List<JDConsultantRmdCaseManager>? = null,
        val pageNum: Int? = null,
        // 咨询师列表分享信息
        val shareInfo: JDConsultListShareInfo? = null,
        var totalPage: Int? = null,
        // 年度回顾数据
        val annualReview: JDAnnualReviewInfo? = null,
        // Eap相关信息
        val eapInfo: ConsultEapInfo? = null,
        // 页面使用：筛选无结果时改为展示全部咨询师，列表顶部加推荐头
        var needRecommendHeader: Boolean? = null,
)
