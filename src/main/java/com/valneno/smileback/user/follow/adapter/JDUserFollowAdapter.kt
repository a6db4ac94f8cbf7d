/*
 * Supplies three pages to a ViewPager2, each a JDUserFollowFragment created with a different
 * argument chosen by the page index.
 */
package com.valneno.smileback.user.follow.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.smileback.user.follow.fragment.JDUserFollowFragment

class JDUserFollowAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Position 0 maps to -1, 1 to 0 and 2 to 1, so the argument is the position minus one. Any
     * position outside the three pages counted by getItemCount throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                JDUserFollowFragment.newInstance(-1)
            }
            1 -> {
                JDUserFollowFragment.newInstance(0)
            }
            2 -> {
                JDUserFollowFragment.newInstance(1)
            }
            else -> {
                throw RuntimeException()
            }
        }
    }
}
