package com.valneno.smileback.schedule.model

/**
 * 用于检查重复测试
 */
data class JDRepeatData(
    val answer_status: Boolean,
    val question_list: String? = ""
)
