/*
 * Binds a course-college section whose nested list shows the item's courses, each with an image
 * and a title. The nested adapter is created once per holder and reused on later binds, and the
 * section title is handed to it as the tracking label. Each row records an exposure when it is
 * bound; on click it records tracking and opens the course page.
 */
package com.valneno.smileback.course.college.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.setImageURL
import com.open.qskit.tracker.track.QSTrackerClick

class JDCollegeLikeCourseItemView(view: View) : BaseItemView(view) {

  companion object {
    @JvmField
    val TYPE = R.layout.jd_course_college_view_like_course
    const val LAYOUT_ID = R.layout.jd_course_college_view_like_course
  }

  override fun convert(context: Context, item: JDCourseCollegeItem) {
    setText(R.id.title_view, item.title)
    val courseList = item.getConvertList(JDCourseCollegeItem.Course::class.java)
    val listView = getView<RecyclerView>(R.id.list_view)
    // The adapter is created and bound only on this holder's first bind; later binds find it on
    // the list and reuse it.
    val adapter = listView.adapter as ItemAdapter? ?: ItemAdapter(fragment).apply {
      bindToRecyclerView(listView)
    }
    // The section title becomes the label that each row sends with its click tracking.
    adapter.pitName = item.title
    adapter.setNewData(courseList)
  }

  class ItemAdapter(
    private val fragment: JDCourseCollegeFragment
  ) : BaseQuickAdapter<JDCourseCollegeItem.Course, BaseViewHolder>(R.layout.jd_course_college_item_like_course) {

    var pitName: String? = null

    override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Course?) {
      if (item == null) return
      val position = helper.adapterPosition
      // trackExposure
      fragment.exposure.display(helper.itemView, "ops_2008", position, item.courseId, "course")
      helper.getView<ImageView>(R.id.course_image_view).setImageURL(JDNetwork.getImageURL(item.img))
      helper.setText(R.id.title_view, item.title)
      // Margins are set again on every bind because rows are recycled across positions. The first
      // row gets 20 dp at the start and the others 10 dp; the last row gets 20 dp at the end and
      // the others 0. With three rows that gives 20/0, 10/0 and 10/20, and a single row gets 20 on
      // both sides.
      val layoutParams = helper.itemView.layoutParams
      // Margins are only changed when the parent supplies margin-aware layout params.
      if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginStart = if (helper.layoutPosition == 0) dp2px(20) else dp2px(10)
        layoutParams.marginEnd = if (helper.layoutPosition == data.size - 1) dp2px(20) else 0
      }
      // The click reuses the position captured at bind, and the cast requires the item view's
      // context to be an Activity.
      helper.itemView.setOnClickListener {
        AppTrackHelper.track(fragment).trackAdvertisingClick(item.courseId, item.title, "course_detail", item.courseUrl, pitName, 23, position)
        // trackClick
        QSTrackerClick.trackAppOpsClick(it, "ops_2008", item.courseId, "course", position)
        // jump
        WebActivity.showWeb(item.courseUrl, it.context as Activity)
      }
    }
  }
}
