/*
 * Supplies ViewPager2 with three fixed pages and remembers the latest instance created for each
 * position. createFragment builds a fresh fragment every time it is called and overwrites that
 * position's slot. getFragment first looks in the activity's fragment manager under the "f" + item
 * id tag that FragmentStateAdapter gives its pages, and falls back to the remembered list.
 */
package com.valneno.smileback.consult.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.consult.main.find.JDConsultantFindFragment
import com.valneno.smileback.consult.main.recommend.main.JDConsultantRecommendFragment
import com.valneno.smileback.consult.main.said.JDConsultantSaidFragment

class JDHomeConsultantPagerAdapter(activity: JDBaseActivity) : FragmentStateAdapter(activity) {

    /**
     * Latest instance per page; getFragment prefers the one the pager has added.
     */
    private val fragments by lazy {
        // The list's size fixes the page count at three. The initial instances only serve as
        // fallbacks until createFragment replaces them.
        mutableListOf<Fragment>(
            JDConsultantRecommendFragment(),
            JDConsultantFindFragment(),
            JDConsultantSaidFragment(),
        )
    }

    private val fragmentManager = activity.supportFragmentManager

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return newFragment(position).also { fragments[position] = it }
    }

    fun getFragment(position: Int): Fragment {
        // getItemId is not overridden here, so the id equals the position, and page 1 is looked up
        // under the tag "f1".
        return fragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragments[position]
    }

    /**
     * Position-to-type mapping must stay in the same order as the list and the activity's tab
     * titles.
     */
    private fun newFragment(position: Int): Fragment = when (position) {
        0 -> JDConsultantRecommendFragment()
        1 -> JDConsultantFindFragment()
        2 -> JDConsultantSaidFragment()
        else -> throw IndexOutOfBoundsException("Index $position out of bounds for length ${fragments.size}")
    }

}
