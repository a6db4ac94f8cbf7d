package com.valneno.module.testing.scale.bean

/**
 * 量表报告-详情
 */
data class JDTestReportDetailData(
    /**
     * 诊断
     */
    val diagnosis: String? = "",
    /**
     * 维度列表
     */
    val dimensions: List<JDTestDimensionsData>? = null,
    /**
     * 评估
     */
    val evaluate: String? = "",
    /**
     * 简介
     */
    val intro: String? = "",
    /**
     * 得分
     */
    val score: Int? = 0,
    val score_ranges: List<JDTestScoreRangesData>? = null,
    val symptom_descn: String? = "",
    val symptom_index: String? = "",
    val title: String? = "",
    /**
     * 总分
     */
    val total_score: Int? = 0
)
