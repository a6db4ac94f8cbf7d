/*
 * Wraps a submission result as a single flag that cannot be null.
 */
package com.valneno.smileback.consult.main.recommend.answer.model

data class JDConsultantAQCommitData(
    /**
     * @Description 提交结果，是否成功
     */
    val success: Boolean
)
