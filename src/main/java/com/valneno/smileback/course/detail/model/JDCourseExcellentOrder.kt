/*
 * Pairs a column name with an ascending flag, both nullable, for sorting.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseExcellentOrder(
        val asc: Boolean?,
        val column: String?
)
