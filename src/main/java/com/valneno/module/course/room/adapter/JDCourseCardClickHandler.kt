/*
 * Handles a click on an unlocked course card. When the study info has a non-empty last-chapter
 * link, it routes to the web URL built from that link and asks the adapter's listener to refresh
 * this card. Three click events are then always recorded.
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

class JDCourseCardClickHandler(
    private val studyInfo: JDClassStudyInfo,
    private val adapter: JDCourseClassRoomNormalAdapter,
    private val helper: BaseViewHolder,
    private val item: JDClassCourseItemBean,
    private val activity: JDCourseClassRoomActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Opens the last studied chapter when there is one, then asks for this item to be refreshed
        studyInfo.last_learn_chapter_link?.takeIf { it.isNotEmpty() }
            ?.let {
                // The context comes from the adapter's recycler view through a safe call, so it is
                // null whenever that view is null.
                QSRouters.build(adapter.recyclerView?.context)
                    .navigation(JDNetwork.getWebURL(it))
                // The refresh uses the holder's current adapter position and sends an empty course
                // id when the item has none.
                adapter.listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")
            }
        // Tracking runs whether or not navigation happened; a null or empty link skips only the
        // routing and the refresh.
        JDTrackButtonClick.track(activity, "普通课卡片", JDCourseCardContentTrack(item))
        val track = JDTrack(activity)
        track.put("\$element_content", "课程卡片")
        track.track("CardClick")
        // A missing title or id is tracked as an empty string.
        QSTrackerClick(it, item.course_title ?: "")
            .putItemId(item.course_id ?: "")
            .track("normal_course")
    }
}
