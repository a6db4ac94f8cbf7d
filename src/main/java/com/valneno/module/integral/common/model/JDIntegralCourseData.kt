/*
 * Holds a course result with a retry flag, a non-null pending score and optional task entries.
 */
package com.valneno.module.integral.common.model

class JDIntegralCourseData(
    val retry: Boolean?,
    val receivable_score: Int,//后续获取的待领取积分
    val task_scores: List<Item>?,
) {

    /**
     * Each task entry pairs a task user id with a task key; both may be null.
     */
    class Item(
        val task_user_id: String?,
        val task_key: String?,
    )
}
