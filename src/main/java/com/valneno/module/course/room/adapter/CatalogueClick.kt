/*
 * Handles a tap on a course card's catalogue control. It opens the course's categories route, asks
 * the adapter's listener to refresh that row, and then records the click through three trackers.
 * The content id goes to JDTrackButtonClick through a CatalogueContentIdTrack callback.
 */
package com.valneno.module.course.room.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassCourseItemBean
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick

internal class CatalogueClick(private val anchor: View, private val item: JDClassCourseItemBean, private val adapter: JDCourseClassRoomNormalAdapter, private val helper: BaseViewHolder, private val activity: JDCourseClassRoomActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        QSRouters.build(anchor.context).navigation("/learns/${item.course_id}/categories")
        // A null course_id becomes an empty string here. helper.adapterPosition is read when the
        // tap happens, so it gives the row's position at that moment.
        adapter.listener?.refreshItem(helper.adapterPosition, item.course_id ?: "")
        JDTrackButtonClick.track(activity, "普通课卡片", CatalogueContentIdTrack(item))
        val track = JDTrack(activity)
        track.put("\$element_content", "目录")
        track.track("CardClick")
        QSTrackerClick(view,"目录").track("catalogue_btn")
    }
}
