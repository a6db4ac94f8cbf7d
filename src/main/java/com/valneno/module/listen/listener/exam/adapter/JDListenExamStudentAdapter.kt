/*
 * Supplies a two-page pager: position 0 builds the student test fragment with the given active
 * tab, and every other position builds a listener settings fragment.
 */
package com.valneno.module.listen.listener.exam.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.listen.listener.exam.JDListenExamStudentActivity
import com.valneno.module.listen.listener.exam.JDListenExamStudentTestFragment
import com.valneno.smileback.user.listen.listener.setting.JDListenerSettingsFragment

class JDListenExamStudentAdapter(
    activity: JDListenExamStudentActivity,
    private val activeTab: Int? = 1,
) : FragmentStateAdapter(activity) {


    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            JDListenExamStudentTestFragment.newInstance(activeTab)
        } else {
            JDListenerSettingsFragment()
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
