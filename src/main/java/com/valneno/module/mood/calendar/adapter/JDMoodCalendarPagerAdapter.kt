/*
 * Gives ViewPager2 one calendar fragment per entry in date. Each fragment is built from the shared
 * currentTime and its own date value.
 */
package com.valneno.module.mood.calendar.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.mood.calendar.JDMoodCalendarFragment

class JDMoodCalendarPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private var currentTime: Long = 0L

    private var date: List<Int> = listOf()

    /**
     * Until this is called, date is empty and the pager shows no pages.
     */
    fun setDate(currentTime: Long, date: List<Int>) {
        this.currentTime = currentTime
        this.date = date
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return date.size
    }

    override fun createFragment(position: Int): Fragment {
        return JDMoodCalendarFragment.newInstance(currentTime, date[position])
    }
}
