/*
 * Supplies one JDTestScaleFragment per dimension to a ViewPager2, keyed by dimension id rather
 * than position. Nothing shows until changeMoreFragment sets the tabs. It keeps cached fragments
 * whose ids survive, drops the rest and refreshes. getItemId and containsItem read the same ids,
 * and each tab's id must be non-null.
 */
package com.valneno.module.testing.scale.adapter

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.testing.scale.JDTestScaleFragment
import com.valneno.module.testing.scale.bean.JDTestSecondDimensionsData

class JDTestScalePagerAdapter(
    fragmentActivity: FragmentActivity,
    val tabList: List<JDTestSecondDimensionsData>
) : FragmentStateAdapter(fragmentActivity) {

    private var tabs: List<JDTestSecondDimensionsData> = emptyList()
    private var fragments = LongSparseArray<Fragment>()

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return getFragment(position)
    }

    fun changeMoreFragment(tabs: List<JDTestSecondDimensionsData>?) {
        this.tabs = tabs ?: emptyList()
        val needRemoveFragments = LongSparseArray<Fragment>()
        this.tabs.indices.forEach {
            val itemId = getItemId(it)
            fragments[itemId]?.let { needRemoveFragments.put(itemId, it) }
        }
        fragments = needRemoveFragments
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment {
        val itemId = getItemId(position)
        var fragment = fragments[itemId]
        if (fragment == null) {
            // The fragment's data is taken from the constructor's tabList by position, while its
            // cache key comes from tabs.
            fragment = JDTestScaleFragment.newInstance(tabList[position])
            fragments.put(itemId, fragment!!)
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        return tabs[position].id!!.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabs.any {
            it.id!!.toLong() == itemId
        }
    }

}
