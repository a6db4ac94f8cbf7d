/*
 * Carries a nullable list of users, each with profile texts, links and an optional top course.
 * rmdList is a mutable list of search entities that starts null and can be set later.
 */
package com.valneno.module.course.main.model

import com.valneno.module.search.bean.JDCourseSearchMultiItemEntity

class JDCourseTeacherData(
    val list: List<User>?,
    var rmdList: MutableList<JDCourseSearchMultiItemEntity>? = null,
) {
    class User(
        val id: String?,
        val name: String?,
        val name_gold: String?,
        val head_image_gold: String?,
        val intro_gold: String?,
        val intro: List<String>?,
        val link_url: String?,
        val head_image: String?,
        val top_course_index: Course?,
    ) {
        /**
         * Every field is a nullable String, including counts such as learn_no_str.
         */
        class Course(
            val course_id: String?,
            val course_name: String?,
            val index_image_url: String?,
            val course_url: String?,
            val long_course: String?,
            val time_or_chapters: String?,
            val learn_no_str: String?,
        )
    }
}
