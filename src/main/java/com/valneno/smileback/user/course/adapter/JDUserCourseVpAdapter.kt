/*
 * Supplies ViewPager2 with one fragment page per course tag, and caches the created fragments in a
 * LongSparseArray keyed by item id. Each tab's numeric id becomes its item id, and containsItem
 * checks against the same ids. This lets FragmentStateAdapter decide which existing pages survive
 * a tab update. Callers hand in the tab list through changeMoreFragment, which resets the cache
 * and notifies the pager. createFragment then builds missing pages lazily through getFragment.
 */
package com.valneno.smileback.user.course.adapter

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.user.course.JDUserCourseListFragment
import com.valneno.smileback.user.course.JDUserLiveCourseListFragment
import com.valneno.smileback.user.course.model.MyCourseTagBean

class JDUserCourseVpAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Starts empty, so the pager shows no pages until changeMoreFragment supplies tabs. A null
     * argument there also yields zero pages.
     */
    private var tabs: List<MyCourseTagBean> = listOf()

    /**
     * The [Fragment]s created by this adapter, keyed by their [getItemId].
     */
    private var fragments = LongSparseArray<Fragment>()

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        return getFragment(position)
    }

    fun changeMoreFragment(tabs: List<MyCourseTagBean>?) {
        this.tabs = tabs ?: listOf()
        /* Synchronize fragment state:
         *
         * Fragments whose itemId still exists after the change are copied into a new array,
         * which then replaces the old one.
         */
        val linkedFragments = LongSparseArray<Fragment>()
        for (ix in this.tabs.indices) {
            val itemId = getItemId(ix)
            val fragment = fragments[itemId]
            if (fragment != null) {
                // fragment already created and still exists; save for later
                linkedFragments.put(itemId, fragment)
            }
        }
        // Cached fragments whose ids vanished from the new list are dropped here. Ids still
        // present keep their existing fragment instance.
        fragments = linkedFragments
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment {
        val itemId = getItemId(position)
        var fragment = fragments[itemId]
        if (fragment == null) {
            // A tab whose id equals the tab count gets the live-course list, built from the first
            // tab's live_data. For example, with three tabs whose ids are 1, 2 and 3, the tab with
            // id 3 becomes the live page. Every other tab gets a regular course list for its id.
            fragment = if (itemId == tabs.size.toLong()) {
                JDUserLiveCourseListFragment.newInstance(tabs[0].live_data)
            } else {
                JDUserCourseListFragment.newInstance(tabs[position].id!!)
            }
            fragments.put(itemId, fragment)
        }
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Item ids are the tab ids rather than positions, so reordering tabs keeps each page bound
        // to its fragment.
        return tabs[position].id!!.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        for (tab in tabs) {
            if (tab.id!!.toLong() == itemId) {
                return true
            }
        }
        return false
    }
}
