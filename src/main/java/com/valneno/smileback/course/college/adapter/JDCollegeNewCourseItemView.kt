/*
 * Binds a course-college section whose nested list shows the item's courses with an image, title,
 * subtitle, free text and a price line. The nested adapter is created once per holder and reused
 * on later binds, and the section title is passed to it as the tracking label. Each row records an
 * exposure when it is bound; a click records tracking and opens the course page.
 */
package com.valneno.smileback.course.college.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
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

class JDCollegeNewCourseItemView(view: View) : BaseItemView(view) {

  companion object {
    @JvmField
    val TYPE = R.layout.jd_course_college_view_new_course
    const val LAYOUT_ID = R.layout.jd_course_college_view_new_course
  }

  override fun convert(context: Context, item: JDCourseCollegeItem) {
    setText(R.id.title_view, item.title)
    val courseList = item.getConvertList(JDCourseCollegeItem.Course::class.java)
    val listView = getView<RecyclerView>(R.id.list_view)
    // The adapter is created and bound only on this holder's first bind; later binds reuse the one
    // already attached to the list.
    val adapter = listView.adapter as ItemAdapter? ?: ItemAdapter(fragment).apply {
      bindToRecyclerView(listView)
    }
    adapter.pitName = item.title
    adapter.setNewData(courseList)
  }

  class ItemAdapter(
    private val fragment: JDCourseCollegeFragment
  ) : BaseQuickAdapter<JDCourseCollegeItem.Course, BaseViewHolder>(R.layout.jd_course_college_item_new_course) {

    var pitName: String? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Course?) {
      if (item == null) return
      // The position is read at bind time and reused by the click handler's tracking calls.
      val position = helper.adapterPosition
      // trackExposure
      fragment.exposure.display(helper.itemView, "ops_2015", position, item.courseId, "course")
      helper.getView<ImageView>(R.id.course_image_view).setImageURL(JDNetwork.getImageURL(item.img))
      helper.setText(R.id.title_view, item.title)
      helper.setText(R.id.update_view, item.subtitle)
      helper.setText(R.id.content_view, item.freeText)
      // The price line fills the jd_course_chapter_price_count format with the chapter count first
      // and the price second.
      helper.setText(R.id.price_view, StringUtils.getString(R.string.jd_course_chapter_price_count, item.chapterCount, item.price))
      // Tracking and navigation both use courseUrl, and the cast requires the item view's context
      // to be an Activity.
      helper.itemView.setOnClickListener {
        AppTrackHelper.track(fragment).trackAdvertisingClick(item.courseId, item.title, "course_detail", item.courseUrl, pitName, 16, position)
        // trackClick
        QSTrackerClick.trackAppOpsClick(it, "ops_2015", item.courseId, "course", position)
        // jump
        WebActivity.showWeb(item.courseUrl, it.context as Activity)
      }
    }
  }
}
