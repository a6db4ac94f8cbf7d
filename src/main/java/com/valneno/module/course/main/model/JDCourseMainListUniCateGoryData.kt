/*
 * Value-equal pairing of a category id and its title, both nullable.
 */
package com.valneno.module.course.main.model

data class JDCourseMainListUniCateGoryData(
           val categoryId: String?,
    val title: String?,
)
