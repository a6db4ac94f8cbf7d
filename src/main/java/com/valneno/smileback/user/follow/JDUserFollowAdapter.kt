/*
 * Supplies the three fragments shown in JDUserFollowActivity's pager, one per tab and in the same
 * order as the tabs.
 */
package com.valneno.smileback.user.follow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.user.follow.all.JDUserFollowAllFragment
import com.valneno.smileback.user.follow.column.JDUserFollowColumnFragment
import com.valneno.smileback.user.follow.consultant.JDUserFollowConsultantFragment

class JDUserFollowAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Must stay equal to the number of tabs added in initTab.
     */
    override fun getItemCount() = 3

    /**
     * Any position outside 0..2 throws a RuntimeException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> JDUserFollowAllFragment()
            1 -> JDUserFollowConsultantFragment()
            2 -> JDUserFollowColumnFragment()
            else -> throw RuntimeException()
        }
    }
}
