/*
 * One option of a choice question; selected and isChecked are var, so they can be changed on the
 * same object.
 */
package com.valneno.module.course.homework.model

data class JDCourseHomeworkSelectContentData(
    val content: String? = "",
    val correct: Boolean?,
    val option: String? = "",
    // 是否被选中
    var selected: Boolean?,
    var isChecked: Boolean?
)
