/*
 * Holds one course evaluation entry, where score is the only non-nullable field.
 */
package com.valneno.module.course.evaluate.model

/**
 * Every field except avatar lacks a default and must be passed explicitly.
 */
data class JDCourseEvaluatePageData(
    /** 是否匿名 */
    val anonymous: Boolean?,
    val avatar: String? = null,
    val old_id: String?,
    val nickname: String?,
    val product_period: String?,
    /** 评分 */
    val score: Int,
    /** 评分文案 */
    val score_description: String?,
    val content: String?,
    /** 是否被选为优评 */
    val selection: Boolean?,
    val create_time: String?
)
