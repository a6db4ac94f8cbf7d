package com.valneno.module.mine.collect.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.mine.collect.JDCollectContentFragment
import com.valneno.module.mine.collect.JDMineCollectCourseFragment
import com.valneno.smileback.base.JDBaseFragment
import com.qmuiteam.qmui.arch.QMUIFragment

class JDCollectFragmentAdapter(fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {
    /**
     * Position 0 is the content list, position 1 the course list; this list gives only the page
     * count, and createFragment builds a new instance of the page for each request.
     */
    private val fragments = listOf<JDBaseFragment>(
        JDCollectContentFragment.newInstance(-1),
        JDMineCollectCourseFragment()
    )
    override fun createFragment(position: Int): QMUIFragment {
        return when (position) {
            0 -> JDCollectContentFragment.newInstance(-1)
            else -> JDMineCollectCourseFragment()
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
