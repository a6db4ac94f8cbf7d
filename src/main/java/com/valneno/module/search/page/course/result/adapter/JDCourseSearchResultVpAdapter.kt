package com.valneno.module.search.page.course.result.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.search.page.course.result.JDCourseSearchFragment
import com.valneno.module.search.page.course.result.JDCourseSearchLectureFragment

/**
 * The two result tabs of the course search, in the order of the tabs: courses, then lecturers.
 */
class JDCourseSearchResultVpAdapter(
    activity: FragmentActivity,
    private val keyword: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            JDCourseSearchFragment.newInstance(keyword)
        } else {
            JDCourseSearchLectureFragment.newInstance(keyword)
        }
    }
}
