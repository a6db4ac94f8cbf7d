/*
 * Event naming the chapter whose homework was finished, with tab defaulting to 3.
 */
package com.valneno.module.course.homework.model

data class JDCourseFinishHomeworkEvent(
    val tab: Int = 3,
    val chapter_id: String? = ""
) {
    constructor(chapterId: String?) : this(chapter_id = chapterId)
}
