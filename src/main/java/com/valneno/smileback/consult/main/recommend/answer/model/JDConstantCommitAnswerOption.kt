/*
 * Describes one submitted answer option, pairing its option ID and tag IDs with entered values.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConstantCommitAnswerOption(
    val optionId: String? = null,

    val tagIds: String? = null,

    /**
     * @Description 输入的内容，前端传
     */
    val values: List<JDConstantCommitAnswerValues>? = null
)
