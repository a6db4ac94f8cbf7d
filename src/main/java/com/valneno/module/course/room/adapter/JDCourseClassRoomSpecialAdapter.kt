/*
 * Binds each seed-course entry to a list row. It loads the cover image, class name and student
 * number, and hides the number and its divider line when the number is empty. Tapping the row
 * opens the entry's link as a web page and records two click events.
 */
package com.valneno.module.course.room.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.room.JDCourseClassRoomActivity
import com.valneno.module.course.room.model.JDClassSeedCourseBean
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDCourseClassRoomSpecialAdapter : BaseQuickAdapter<JDClassSeedCourseBean, BaseViewHolder>(R.layout.jd_course_class_room_studying_special_item) {

  override fun convert(helper: BaseViewHolder, item: JDClassSeedCourseBean?) {
    if (item == null) return
    val iv = helper.itemView
    iv.findViewById<QMUIRadiusImageView2>(R.id.imgItemSpecial).loadImage(item.image_url)
    iv.findViewById<AppCompatTextView>(R.id.textStudyClassName).text = item.class_name
    iv.findViewById<AppCompatTextView>(R.id.textStudyNo).text = item.student_no
    // Null and empty both count as missing. The else branch resets visibility explicitly so a
    // reused row does not stay hidden.
    if (item.student_no.isNullOrEmpty()) {
      iv.findViewById<AppCompatTextView>(R.id.textStudyNo).visibility = View.GONE
      iv.findViewById<QMUILinearLayout>(R.id.textStudyLine).visibility = View.GONE
    } else {
      iv.findViewById<AppCompatTextView>(R.id.textStudyNo).visibility = View.VISIBLE
      iv.findViewById<QMUILinearLayout>(R.id.textStudyLine).visibility = View.VISIBLE
    }
    // This cast requires the adapter to be hosted by JDCourseClassRoomActivity; any other context
    // throws when a row is bound.
    val mActivity = mContext as JDCourseClassRoomActivity
    iv.onClick {
      QSRouters.build(iv.context).navigation(JDNetwork.getWebURL(item.link_url))
      JDTrackButtonClick.track(mActivity, "长程课卡片")
      // A null class name is tracked as an empty label.
      QSTrackerClick(helper.itemView, item.class_name ?: "").track("seed_course")
    }
  }
}
