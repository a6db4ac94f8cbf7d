/*
 * Mutable homework commit payload carrying answer strings, text content, attached file entries and
 * three boolean flags, with every field nullable and defaulted so callers can fill it in stages.
 */
package com.valneno.module.course.homework.model

data class JDCourseDoHomeworkCommitData(
    var anonymous: Boolean? = false,
    var answers: List<String>? = null,
    var content: String? = "",
    var id: String? = "",
    var images: List<JDCourseDoHomeworkQACommitData>? = null,
    var only_save: Boolean? = false,
    var open_public: Boolean? = false,
    var type: String? = ""
)
