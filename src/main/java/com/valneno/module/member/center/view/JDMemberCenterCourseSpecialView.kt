/*
 * Shows the member-price course section: a titled vertical course list and a link to a fuller
 * course list, built on the shared list layout. Initialization binds one adapter and the link.
 * `setData` then sets the title from interest type "3" and gives `courseSpecial` to the adapter. A
 * click records a tracking event when the context implements `ScreenAutoTracker`, then opens
 * `JDMemberCourseActivity` with `false`.
 */
package com.valneno.module.member.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.member.center.JDMemberCourseActivity
import com.valneno.module.member.center.adapter.JDMemberCenterCourseAdapter
import com.valneno.module.member.center.model.JDMemberCenterData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.open.qskit.extension.onClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMemberCenterCourseSpecialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val adapter = JDMemberCenterCourseAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_member_center_view_list, this)
        findViewById<TextView>(R.id.jd_member_center_more_view).text = "更多课程"
        // Tracking only runs when the context is a `ScreenAutoTracker`. Navigation below happens
        // regardless.
        findViewById<TextView>(R.id.jd_member_center_more_view).onClick {
            (context as? ScreenAutoTracker)?.let { JDTrackButtonClick.track(it, "会员价-更多课程") }
            // `false` separates this list from the free-course view, which passes `true`. The
            // title is read from the title view when clicked.
            JDMemberCourseActivity.start(
                it.context,
                false,
                this@JDMemberCenterCourseSpecialView.findViewById<TextView>(R.id.jd_member_center_title_view).text.toString()
            )
        }
        findViewById<RecyclerView>(R.id.jd_member_center_recycler_view).apply {
            // Nested scrolling is off so the list scrolls with its parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            adapter = this@JDMemberCenterCourseSpecialView.adapter
        }
    }

    fun setData(data: JDMemberCenterData) {
        // The last interest with `interestType` "3" supplies the title. A null list or no match
        // leaves the title empty.
        findViewById<TextView>(R.id.jd_member_center_title_view).text =
            data.interests?.lastOrNull { it.interestType == "3" }?.title
        // Only `courseSpecial` reaches this adapter, so other course lists in the data are ignored
        // here.
        adapter.setNewData(data.courseSpecial)
    }
}
