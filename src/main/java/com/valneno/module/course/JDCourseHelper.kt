/*
 * Builds progress and study-time payloads for a user's chapter by looking up related records in
 * the same Realm instance as that chapter.
 */
package com.valneno.module.course

import com.valneno.module.course.detail.bean.JDCourseChapterStudyTimeData
import com.valneno.module.course.detail.bean.JDCourseLearnProgressData
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDUserChapter
import io.realm.Realm

object JDCourseHelper {

    /**
     * 转换学习进度数据
     * 章节Id、学习进度、当前播放位置、总时长
     */
    fun convertLearnProgressData(chapter: JDUserChapter): JDCourseLearnProgressData {
        return JDCourseLearnProgressData(
            chapter.chapterId,
            chapter.studyProgress,
            chapter.currentTime,
            JDDataChapter.get(chapter.chapterId, chapter.realm)?.duration ?: 0
        )
    }

    /**
     * 计算学习时间，最多计一天
     */
    fun convertStudyTimeData(chapter: JDUserChapter): JDCourseChapterStudyTimeData {
        val byId = JDUserChapter.get(chapter.chapterId, chapter.realm)
        // Caps the time at one day (86,400,000 ms); for example, 30 hours becomes 24 hours, and a
        // missing record or zero gives 0.
        val interval = if (byId == null || byId.studyTime == 0L) {
            0L
        } else if (byId.studyTime > 24 * 3600 * 1000L) {
            24 * 3600 * 1000L
        } else {
            byId.studyTime
        }
        // The start is the current time and the end is the current time plus the capped interval.
        return JDCourseChapterStudyTimeData(
            chapter_id = chapter.chapterId,
            endTime = System.currentTimeMillis() + interval,
            startTime = System.currentTimeMillis()
        )
    }

}
