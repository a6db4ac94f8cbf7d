/*
 * A contract for a holder of chapter playback history, letting callers wipe it or ask which
 * chapter came last.
 */
package com.valneno.smileback.course.detail.fragment

interface ChapterRecordListener {
    /** 清空播放记录 **/
    fun clearRecord()
    /** 返回上次播放的 chapterId **/
    fun getLastChapterId(): String?
}
