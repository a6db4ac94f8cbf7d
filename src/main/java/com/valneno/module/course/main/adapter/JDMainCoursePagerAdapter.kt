/*
 * Supplies tab pages to a ViewPager2 and keys each page by its tab's itemId(), not by its
 * position. changeMoreFragment replaces the tab list, keeps only the cached fragments whose ids
 * are still present, and then refreshes. getFragment returns a cached fragment or builds and
 * caches a new one. getItemId and containsItem let FragmentStateAdapter match saved pages to tabs
 * by id when the list changes.
 */
package com.valneno.module.course.main.adapter

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.JDCourseTabFragment
import com.valneno.module.course.main.model.JDCourseUniTopTab

class JDMainCoursePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var tabs = emptyList<JDCourseUniTopTab>()

    /**
     * Maps tab id to fragment. It is rebuilt on every changeMoreFragment call.
     */
    private var fragments = LongSparseArray<Fragment>()

    override fun getItemCount(): Int = tabs.count()

    override fun createFragment(position: Int) = getFragment(position)

    fun changeMoreFragment(tabs: List<JDCourseUniTopTab>?, hasChange: Boolean? = false) {
        this.tabs = tabs ?: emptyList()
        val fs = LongSparseArray<Fragment>()
        // For example, old ids A, B, C and new ids A, C, D keep A and C. D is created later on
        // demand.
        repeat(this.tabs.count()) {
            val fragmentId = getItemId(it)
            fragments.get(fragmentId)?.let { fs.put(fragmentId, it) }
        }
        // The cache is swapped before notifying, so pages rebuilt after the change look up the
        // pruned map.
        fragments = fs; notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment {


        val fragmentId = getItemId(position)
        return fragments.get(fragmentId) ?: run {
            // Position 0 ignores its tab data and always gets the main fragment.
            when (position) {
                0 -> {
                    JDCourseNewMainFragment()
                }
                else -> {
                    val tab = tabs[position]
                    JDCourseTabFragment.newInstance(tab, position)
                }
            }.also {
                fragments.put(fragmentId, it)
            }
        }
    }

    /**
     * The position must be within tabs. An index past the list throws.
     */
    override fun getItemId(position: Int): Long = tabs[position].itemId()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.itemId() == itemId }

}
