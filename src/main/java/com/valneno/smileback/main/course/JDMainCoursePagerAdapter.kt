/*
 * Feeds the course pager two fragments, created once per adapter, in the same order as the
 * fragment's tabs.
 */
package com.valneno.smileback.main.course

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.college.JDCourseCollegeFragment

class JDMainCoursePagerAdapter : FragmentStateAdapter {

    constructor(fragment: Fragment) : super(fragment)

    constructor(activity: FragmentActivity) : super(activity)

    /**
     * createFragment returns these stored instances by position, so any position past 1 throws an
     * index error.
     */
    private val fragments = arrayOf<JDBaseFragment>(JDCourseCollegeFragment(), JDMainCourseWebFragment())

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
