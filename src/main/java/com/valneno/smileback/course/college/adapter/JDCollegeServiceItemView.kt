/*
 * Binds a college row that holds a nested RecyclerView to the item's banner kingKong entries.
 * convert reuses the nested ItemAdapter already attached or creates and binds one, then replaces
 * its data. Each entry's cell loads an image and title, reports exposure through the fragment, and
 * on click tracks and routes to the entry's link.
 */
package com.valneno.smileback.course.college.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDCollegeServiceItemView(view: View) : BaseItemView(view) {
    companion object {
        const val TYPE = R.layout.jd_course_college_view_service
        const val LAYOUT_ID = R.layout.jd_course_college_view_service
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        // A null bannerData or kingKong yields an empty list, so setNewData clears cells left from
        // a previous bind.
        val kingKongs = item.bannerData?.kingKong ?: arrayListOf()
        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        // Recycled holders keep their nested adapter, so one is created and bound only on the
        // first bind.
        var adapter = recyclerView.adapter as ItemAdapter?
        if (adapter == null) {
            adapter = ItemAdapter(fragment)
            adapter.bindToRecyclerView(recyclerView)
        }
        adapter.setNewData(kingKongs)
    }

    class ItemAdapter(private val fragment: JDCourseCollegeFragment) :
        BaseQuickAdapter<JDHomeBannerEntity, BaseViewHolder>(R.layout.jd_course_college_item_service) {
        override fun convert(helper: BaseViewHolder, item: JDHomeBannerEntity?) {
            if (item == null) return
            // Position is read once at bind time; the click listener reuses this captured value
            // for both tracking calls.
            val pos = helper.adapterPosition
            fragment.exposure.display(helper.itemView, "ops_2002", pos, item.bannerId, "king_kong")
            val ivIcon = helper.getView<ImageView>(R.id.course_image_view)
            ivIcon.setImageURL(JDNetwork.getImageURL(item.img))
            helper.setText(R.id.tvTitle, item.title)
            // On click: advertising click tracking with slot label 金刚位, ops click tracking under
            // ops_2002, routing to linkUrl, then the Sensors click hook.
            helper.itemView.setOnClickListener {
                AppTrackHelper.track(fragment).trackAdvertisingClick(item.contentId, item.title, item.contentType, item.linkUrl, "金刚位", 14, pos)
                QSTrackerClick.trackAppOpsClick(it, "ops_2002", item.bannerId, "king_kong", pos)
                QSRouters.build(it.context).navigation(item.linkUrl)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
