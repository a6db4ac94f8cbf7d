/*
 * Shows a two-tab screen whose tabs switch a swipe-locked ViewPager2 between the adapter's two
 * fragments, and reports page views and tab clicks to tracking. onViewCreated builds the tabs
 * first, then attaches JDMainCoursePagerAdapter to the same pager. The tab segment drives that
 * pager through setupWithViewPager. The track overrides supply the page identity that the screen
 * tracker reports, and each resume clears the tracker's pending operation list.
 */
package com.valneno.smileback.main.course

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2

class JDMainCourseFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private lateinit var adapter: JDMainCoursePagerAdapter

    override fun onCreateViewId(): Int? {
        return R.layout.jd_main_course_fragment_main
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        initTab()

        adapter = JDMainCoursePagerAdapter(this)
        view!!.findViewById<ViewPager2>(R.id.jd_main_course_pager_view).adapter = adapter
        // Swiping is turned off, so pages change only through tab selection.
        view!!.findViewById<ViewPager2>(R.id.jd_main_course_pager_view)
            .isUserInputEnabled = false
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first display.
        QSTracker.clearOpsList()
    }

    private fun initTab() {
        // When the fragment has no context, no tabs are built and the segment stays empty.
        val context: Context = context ?: return
        val tabSegment = view!!.findViewById<QMUITabSegment2>(R.id.jd_main_course_tab_view)
        tabSegment.setIndicator(
            JDUserFollowIndicator(
                QMUIDisplayHelper.dp2px(activity, 22).toFloat(),
                QMUIDisplayHelper.dp2px(activity, 3).toFloat(),
                Color.parseColor("#F5B9BE")
            )
        )
        tabSegment.setItemSpaceInScrollMode(SizeUtils.dp2px(30f))
        tabSegment.setMode(0)
        // One builder serves both tabs, so the style set here is shared. Each setText call below
        // replaces the label before build, so the two tabs differ only in their text.
        val builder = tabSegment.tabBuilder().apply {
            setTypeface(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
            // Unselected labels render at 14sp in the regular typeface and selected ones at 16sp
            // in bold, matching the typeface pair above.
            setTextSize(
                QMUIDisplayHelper.sp2px(context, 14),
                QMUIDisplayHelper.sp2px(context, 16)
            )
            setNormalColorAttr(R.attr.jd_skin_course_specification_text_no)
            setSelectedColorAttr(R.attr.jd_skin_course_college_top_tab)
            setGravity(Gravity.CENTER)
        }
        tabSegment.addTab(builder.setText(getString(R.string.jd_main_course_learn)).build(context))
        tabSegment.addTab(builder.setText(getString(R.string.jd_main_course_supervision)).build(context))
        tabSegment.setupWithViewPager(view!!.findViewById<ViewPager2>(R.id.jd_main_course_pager_view))
        tabSegment.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                // Index 0 is the first tab added, the learn tab; any other index is treated as the
                // supervision tab. Each choice fires two tracking calls.
                if (index == 0) {
                    JDTrackButtonClick.track(this@JDMainCourseFragment, "学习课程")
                    QSTrackerClick(context, "学习课程").track("study_course")
                } else {
                    JDTrackButtonClick.track(this@JDMainCourseFragment, "预约督导")
                    QSTrackerClick(context, "预约督导").track("appointments_supervisor")
                }
            }

            override fun onTabUnselected(index: Int) {}
            override fun onTabReselected(index: Int) {}
            override fun onDoubleTap(index: Int) {}
        })
    }

    override fun getTrackPageId(): String {
        return "course_uni"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageName(): String {
        return "课程聚合页"
    }

    override fun getTrackPageUrl(): String {
        return "/uni"
    }

    override var navShadow: QSNavShadow? = null

}
