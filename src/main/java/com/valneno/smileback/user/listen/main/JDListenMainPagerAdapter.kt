package com.valneno.smileback.user.listen.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.listen.main.JDListenPreConsultFragment
import com.valneno.smileback.user.listen.main.hotLine.JDListenHotLineListFragment

/**
 * The pages of the hotline screen, in the order of its tabs: the hotline list, then the
 * pre-consultation page.
 */
class JDListenMainPagerAdapter(
    activity: FragmentActivity,
    private val isByteDance: Boolean
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            JDListenHotLineListFragment.newInstance(isByteDance)
        } else {
            JDListenPreConsultFragment()
        }
    }
}
