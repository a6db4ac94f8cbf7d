package com.valneno.module.consult.recommend.answer.model

/**
 * 子选项
 */
data class JDConstantCommitAnswerValues(
    /**
     * 备注
     */
    val remark: String? = null,
    val value: String? = null,
    val id: String? = null,
    val optionValueId: String? = null, // 提交时：所选答案Item的ID
    val placeCode: String? = null, // 提交时：线下地点 "省|市"
    val answerValue: String? = null, // 课程测评提交时：所选答案Item的值
)
