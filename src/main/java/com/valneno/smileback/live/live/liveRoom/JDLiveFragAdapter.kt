/*
 * Backs a QMUI pager with fixed lists of fragments and titles, matched by index. The page count
 * follows the fragment list, so titles needs at least as many entries or getPageTitle throws.
 * createFragment hands back the preset instance instead of building a new one.
 */
package com.valneno.smileback.live.live.liveRoom

import androidx.fragment.app.FragmentManager
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter

class JDLiveFragAdapter(
    private val fragments: List<QMUIFragment>,
    private val titles: List<String>,
    manager: FragmentManager
) : QMUIFragmentPagerAdapter(manager) {
    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun createFragment(position: Int): QMUIFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return if (fragments.isNotEmpty()) fragments.size else 0
    }
}
