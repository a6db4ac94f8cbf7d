package com.valneno.smileback.user.listen.examiner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.listen.listener.exam.JDListenExaminerScheduleFragment
import com.valneno.smileback.user.listen.examiner.record.JDListenExaminerRecordFragment

/**
 * The two pages of the examiner console, in the order of its tabs: the schedule (which opens on
 * activeTab), then the exam records.
 */
class JDExaminerPagerAdapter(
    activity: FragmentActivity,
    private val activeTab: Int? = 1
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            JDListenExaminerScheduleFragment.newInstance(activeTab)
        } else {
            JDListenExaminerRecordFragment()
        }
    }
}
