/*
 * Mutable record of one attached file tied to a question_id and page_no, giving its URLs, type,
 * name and a string file size.
 */
package com.valneno.module.course.homework.model

data class JDCourseDoHomeworkQACommitData(
    var cover_url: String? = "",
    var page_no: Int? = 0,
    var question_id: String? = "",
    var url: String? = "",
    var type: String? = "",
    var filename: String? = "",
    var file_size: String? = "",
)
