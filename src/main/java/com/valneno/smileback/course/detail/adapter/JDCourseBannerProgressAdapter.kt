/*
 * Supplies a ViewPager2 with a single page, a JDCourseDetailBannerProgressFragment built from the
 * course detail passed in at construction.
 */
package com.valneno.smileback.course.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.course.detail.fragment.JDCourseDetailBannerProgressFragment
import com.valneno.smileback.course.detail.model.JDCourseDetail

internal class JDCourseBannerProgressAdapter(fragmentActivity: FragmentActivity,
                                             private val detail: JDCourseDetail) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // Position is ignored; with one page it is always 0.
        return JDCourseDetailBannerProgressFragment.newInstance(detail)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
