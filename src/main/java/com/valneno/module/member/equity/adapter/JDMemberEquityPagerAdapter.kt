/*
 * Supplies a ViewPager2 with one introduction fragment per equity item. The whole list is swapped
 * through setNewData, which refreshes every page, and a null list gives zero pages.
 */
package com.valneno.module.member.equity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.module.member.equity.fragment.JDMemberEquityIntroduceFragment

class JDMemberEquityPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private var list: List<JDMemberCenterEquityData>? = null
    override fun getItemCount(): Int = list?.size ?: 0
    /**
     * Each page gets a new fragment with its item set before attachment, so the fragment's
     * onViewCreated can read it.
     */
    override fun createFragment(position: Int): Fragment {
        return JDMemberEquityIntroduceFragment().apply {
            data = list?.get(position)
        }
    }
    fun setNewData(list: List<JDMemberCenterEquityData>?) {
        this.list = list
        notifyDataSetChanged()
    }
}
