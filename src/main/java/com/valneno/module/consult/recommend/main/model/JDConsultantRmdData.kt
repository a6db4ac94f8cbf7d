/*
 * Holds one consultant recommendation result: recommended and similar consultant lists, tips, ids,
 * location text and an evaluation ad.
 */
package com.valneno.module.consult.recommend.main.model

/**
 * formatList has no default, so every construction must pass it, even as null; formatList and
 * currentPage stay mutable.
 */
data class JDConsultantRmdData(
    val recommendListVos: List<RecommendVos>? = null,
    val similarRecommendList: List<RecommendVos>? = null,
    val recommendTips: List<String>? = null,
    val ids: String? = null,
    val recommendAgain: Boolean? = false,
    val locationInfo: String? = null,
    val evaluateAd: EvaluateAdVo? = null,
    val bayIntake: Boolean? = null,
    //自定义参数
    var formatList: MutableList<JDConsultantRmdListVo>?,
    //页码自定义
    var currentPage: Int = 1,
    // 推荐提交时间，关闭助理页推荐卡时原样回传
    val submitTime: Long? = null
)
