/*
 * Handles a tap on the course card itself. Navigation and the listener's row refresh happen only
 * when the study info has a non-empty last-learned chapter link. Tracking runs either way, so a
 * card without a link still records a click.
 */
package com.valneno.module.course.room.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.module.course.room.model.JDClassStudyInfo
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick

internal class CourseCardClick(private val studyInfo: JDClassStudyInfo, private val adapter: JDCourseClassRoomNormalAdapter, private val helper: BaseViewHolder, private val item: JDClassCourseItemBean, private val activity: JDCourseClassRoomActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!studyInfo.last_learn_chapter_link.isNullOrEmpty()) {
            // The link is passed through JDNetwork.getWebURL before routing. The router is built
            // from the adapter's recyclerView context, which is a nullable value.
            QSRouters.build(adapter.recyclerView?.context).navigation(JDNetwork.getWebURL(studyInfo.last_learn_chapter_link))
            adapter.listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")
        }
        JDTrackButtonClick.track(activity, "普通课卡片", CourseCardContentIdTrack(item))
        val track = JDTrack(activity)
        track.put("\$element_content", "课程卡片")
        track.track("CardClick")
        // This tracker is labelled with the course title, and course_id is attached as the item
        // id, empty when null.
        QSTrackerClick(view,item.course_title).putItemId(item.course_id ?: "").track("normal_course")
    }
}
