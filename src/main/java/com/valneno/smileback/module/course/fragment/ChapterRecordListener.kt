/*
 * Declares a way to read the last chapter id, which may be null, and to clear the course-viewing
 * record.
 */
package com.valneno.smileback.module.course.fragment

interface ChapterRecordListener {
    fun getLastChapterId(): String?

    /**
     * 清除看课记录
     */
    fun clearRecord()
}
