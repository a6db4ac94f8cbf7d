package com.valneno.smileback.module.course.model

//课程评价
data class JDEvaluate(
        val old_id: String?,
        val nickname: String?,
        val avatar: String?,
        val content: String?,
        val period_num: String?,
        val recommend_level: String?
)
