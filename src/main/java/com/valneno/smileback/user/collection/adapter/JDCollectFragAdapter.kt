/*
 * Serves a fixed list of fragments and a matching array of titles to the pager, both looked up by
 * position.
 */
package com.valneno.smileback.user.collection.adapter

import androidx.fragment.app.FragmentManager
import com.qmuiteam.qmui.arch.QMUIFragment
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter

/**
 * 我的收藏
 */
class JDCollectFragAdapter(
    private val fragments: List<QMUIFragment>,
    private val titles: Array<String>,
    manager: FragmentManager
) : QMUIFragmentPagerAdapter(manager) {

    override fun getPageTitle(position: Int) = titles[position]

    override fun createFragment(position: Int) = fragments[position]

    /**
     * This always equals `fragments.size`, and `titles` is not checked against it.
     */
    override fun getCount() = if (fragments.isNotEmpty()) fragments.size else 0
}
