package com.valneno.module.mine.collect.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.mine.collect.JDCollectContentFragment
import com.valneno.module.mine.collect.JDMineCollectCourseFragment
import com.valneno.smileback.base.JDBaseFragment
import com.qmuiteam.qmui.arch.QMUIFragment

class JDCollectFragmentAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
    /**
     * Both pages are built once with the adapter: position 0 is the content list, position 1 the
     * course list, and createFragment returns these same instances.
     */
    private val fragments = listOf<JDBaseFragment>(
        JDCollectContentFragment.newInstance(-1),
        JDMineCollectCourseFragment()
    )
    override fun createFragment(position: Int): QMUIFragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
