/*
 * Supplies two ViewPager2 pages: position 0 builds the ongoing list fragment and every other
 * position builds the finished one, so only positions 0 and 1 are used.
 */
package com.valneno.module.home.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class JDHomeCalendarPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> JDHomeCalendarOngoingFragment()
            else -> JDHomeCalendarFinishedFragment()
        }
    }
}
