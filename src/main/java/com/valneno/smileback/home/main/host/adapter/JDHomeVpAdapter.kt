/*
 * Supplies ViewPager2 pages for the home tabs and keys each page by its tab's itemId, so
 * FragmentStateAdapter can match pages to tabs when the list changes. Position 0 is the follow
 * page and position 1 a fixed recommend page, while later positions build recommend pages from
 * their tag's fields. Fragments are cached by id, and changeMoreFragment keeps cached fragments
 * only for ids that are still in the new list.
 */
package com.valneno.smileback.home.main.host.adapter

import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.smileback.home.main.follow.JDHomeFollowFragment
import com.valneno.smileback.home.main.host.model.JDHomeTag
import com.valneno.smileback.home.main.recommend.JDHomeRecommendFragment

class JDHomeVpAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var tabs: List<JDHomeTag> = listOf()
    private var fragments = LongSparseArray<Fragment>()

    /**
     * getItemId and containsItem are overridden together so that page identity follows tab ids
     * rather than positions.
     */
    override fun getItemId(position: Int): Long {
        return tabs[position].itemId()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabs.any { it.itemId() == itemId }
    }

    fun changeMoreFragment(tabs: List<JDHomeTag>?) {
        this.tabs = tabs ?: listOf()
        val newFragments = LongSparseArray<Fragment>()
        for (i in this.tabs.indices) {
            val itemId = getItemId(i)
            // For example, going from ids [a, b, c] to [a, c] keeps the cached pages for a and c
            // and drops b's.
            val f = fragments.get(itemId)
            if (f != null) newFragments.put(itemId, f)
        }
        fragments = newFragments
        notifyDataSetChanged()
    }

    fun getFragment(position: Int): Fragment {
        val itemId = getItemId(position)
        var frag = fragments.get(itemId)
        if (frag == null) {
            // The kind of page is chosen by position. The tags at positions 0 and 1 only supply
            // the cache key.
            frag = when (position) {
                0 -> {
                    JDHomeFollowFragment.newInstance()
                }
                1 -> {
                    JDHomeRecommendFragment.newInstance(true, 0, "推荐", false)
                }
                else -> {
                    val tag = tabs[position]
                    JDHomeRecommendFragment.newInstance(false, tag.id, tag.showName, tag.showGuide)
                }
            }
            // Caching by id means a later createFragment for the same tab id returns this same
            // instance.
            fragments.put(itemId, frag)
        }
        return frag
    }

    override fun createFragment(position: Int): Fragment = this.getFragment(position)

    override fun getItemCount(): Int = tabs.size
}
