/*
 * Describes one recommendation tag; type 1 marks it selected, 0 or the default unselected.
 */
package com.valneno.module.course.recommend.model

data class JDCourseRmdTagsBean(
        val tag_id: String? = null,
        val tag_name: String? = null,
        val type: Int? = 0   // 0 未选中  1 选中
)
