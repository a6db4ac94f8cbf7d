/*
 * Handles a click on a locked course card. Instead of navigating, it shows a toast that points the
 * user to the catalogue. It then records the same three click events as the unlocked-card handler,
 * with its own content callback.
 */
package com.valneno.module.course.room.adapter

import android.view.View
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil

class JDCourseLockedCardClickHandler(
    private val activity: JDCourseClassRoomActivity,
    private val item: JDClassCourseItemBean
) : (View) -> Unit {

    override fun invoke(it: View) {
        QSToastUtil.show("当前章节未解锁，可点击目录学习其他章节")
        JDTrackButtonClick.track(activity, "普通课卡片", JDCourseLockedCardContentTrack(item))
        val track = JDTrack(activity)
        track.put("\$element_content", "课程卡片")
        track.track("CardClick")
        // A missing title or id is tracked as an empty string.
        QSTrackerClick(it, item.course_title ?: "")
            .putItemId(item.course_id ?: "")
            .track("normal_course")
    }
}
