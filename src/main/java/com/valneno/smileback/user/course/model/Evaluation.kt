package com.valneno.smileback.user.course.model

/**
 * Status and eligibility may be null; only has_config_evaluation is always present.
 */
data class Evaluation(
        val evaluation_status: Int?,//	   整型	评课状态 （0,未评课；1，已评课）
        val match_condition: Boolean?,//	   布尔值	是否符合条件的评课 true: 可以评课 false: 无法评课
        val has_config_evaluation: Boolean//用户课程中是否有评测配置
)
