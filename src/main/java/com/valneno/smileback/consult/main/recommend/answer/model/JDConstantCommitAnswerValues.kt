/*
 * Holds one entered answer value; id has no default, so callers must pass it, even as null.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConstantCommitAnswerValues(
    val remark: String? = null,
    val value: String? = null,
    val id: String?
)
