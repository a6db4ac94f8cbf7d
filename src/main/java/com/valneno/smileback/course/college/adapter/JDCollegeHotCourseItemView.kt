/*
 * Binds a titled course section whose Course list appears in a nested RecyclerView through a
 * reused ItemAdapter. convert sets the adapter's subject flag, pit name and pit rank before
 * setNewData, and ItemAdapter reads these while binding and on each click. The subject flag
 * switches exposure and click tracking between ops_2009 and ops_2007. Each cell loads its image
 * and texts and opens courseUrl in WebActivity.
 */
package com.valneno.smileback.course.college.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.open.qskit.tracker.track.QSTrackerClick

class JDCollegeHotCourseItemView(view: View) : BaseItemView(view) {

    companion object {
        @JvmField
        @LayoutRes
        val LAYOUT_ID = R.layout.jd_course_college_view_hot_course
        @JvmField
        val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        setText(R.id.title_view, item.title)

        val list = item.getConvertList(JDCourseCollegeItem.Course::class.java)
        val recyclerView = getView(R.id.collection_view) as RecyclerView
        // Reuses the adapter already on the RecyclerView. A new one is created and bound only when
        // the safe cast finds none.
        var adapter = recyclerView.adapter as? ItemAdapter
        if (adapter == null) {
            adapter = ItemAdapter(fragment)
            adapter.bindToRecyclerView(recyclerView)
        }
        // Subject mode is on only when subTitle has non-blank text. A null or whitespace subTitle
        // gives false, so tracking uses ops_2007.
        adapter.subject = !item.subTitle.isNullOrBlank()
        adapter.pitName = item.title
        // The rank comes from indexType: "hotCourse" gives 22, "subjectCourse" gives 24, and any
        // other value, including null, gives 0.
        adapter.pitRank = when (item.indexType) {
            "hotCourse" -> {
                22
            }
            "subjectCourse" -> {
                24
            }
            else -> 0
        }
        adapter.setNewData(list)
    }

    class ItemAdapter(
        private val fragment: JDCourseCollegeFragment
    ): BaseQuickAdapter<JDCourseCollegeItem.Course, BaseViewHolder>(R.layout.jd_course_college_item_hot_course) {

        /**
         * These are written by the outer convert before each setNewData. They hold whatever the
         * latest section bind set.
         */
        var subject = false
        var pitName: String? = null
        var pitRank = 0

        override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Course?) {
            if (item == null) return

            // The cell's index in the nested list, used for both exposure and click tracking.
            val position = helper.adapterPosition
            if (subject) {
                fragment.exposure.display(helper.itemView, "ops_2009", position, item.courseId, "course")
            } else {
                fragment.exposure.display(helper.itemView, "ops_2007", position, item.courseId, "course")
            }

            val imageView = helper.getView(R.id.course_image_view) as ImageView
            imageView.setImageURL(JDNetwork.getImageURL(item.img))
            helper.setText(R.id.title_view, item.title)
            helper.setText(R.id.info_view, item.subtitle)
            helper.setText(R.id.course_detail_view, item.freeText)

            // The listener reads subject, pitName and pitRank when the click happens, not when the
            // cell is bound.
            helper.itemView.setOnClickListener { v ->
                AppTrackHelper.track(fragment).trackAdvertisingClick(
                    item.courseId, item.title, "course_detail",
                    item.courseUrl, pitName, pitRank, position
                )
                if (subject) {
                    QSTrackerClick.trackAppOpsClick(v, "ops_2009", item.courseId, "course", position)
                } else {
                    QSTrackerClick.trackAppOpsClick(v, "ops_2007", item.courseId, "course", position)
                }
                WebActivity.showWeb(item.courseUrl, v.context as Activity)
            }
        }
    }
}
