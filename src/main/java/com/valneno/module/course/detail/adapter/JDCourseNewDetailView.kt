/*
 * Binds the course introduction entry by putting the intro list into an info view inside an
 * expandable layout. Each expand or collapse tap sends two tracking events with the course id.
 * Collapsing scrolls the fragment's list back. Expanding re-lays out the list only when the
 * fragment's host is a detail activity. In both cases the info view is laid out again.
 */
package com.valneno.module.course.detail.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.JDExpandLayout
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.view.JDIntroInfoView
import com.open.qskit.tracker.track.QSTrackerClick

class JDCourseNewDetailView(view: View) : JDCourseBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_new_detail_view
        const val TYPE = R.layout.jd_course_new_detail_view
    }

    override fun convert(context: Context, item: JDCourseDetailItem) {
        super.convert(context, item)

        // Requires the row's context to be JDCourseDetailActivity; any other host makes this cast
        // throw ClassCastException.
        val activity = context as JDCourseDetailActivity
        // Without an intro list, neither the listener nor the data is set.
        item.course_intro_list ?: return
        val expandLayout = getView<JDExpandLayout>(R.id.expand_view)
        val introInfoView = getView<JDIntroInfoView>(R.id.course_template_view)
        expandLayout.setOnExpandClickListener { isExpanded: Boolean ->
            val event = if (isExpanded) {
                "查看更多介绍"
            } else {
                "收起介绍"
            }
            JDTrackButtonClick.track(activity, event, activity.courseId, activity.title.toString(), "course_detail")
            if (isExpanded) {
                QSTrackerClick(expandLayout).putItemId(activity.courseId).track("open_introduce")
            } else {
                QSTrackerClick(expandLayout).putItemId(activity.courseId).track("close_introduce")
            }
            // On collapse, the list jumps to adapter position 1 with an offset from the top.
            if (!isExpanded) {
                SizeUtils.dp2px(2000f)
                (fragment.getRv().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 1000)
            } else if (fragment.activity is JDCourseDetailActivity) {
                fragment.getRv().requestLayout()
            }
            introInfoView.requestLayout()
        }
        introInfoView.setData(item.course_intro_list, activity.courseId)
    }
}
