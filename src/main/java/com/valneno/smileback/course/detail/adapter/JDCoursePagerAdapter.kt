/*
 * Serves a fixed list of fragments to a ViewPager. Only the current page is resumed. The list has
 * one of two layouts: a buy-after one (catalogue at 0, homework at 1) or a three-page one (detail,
 * catalogue, homework). The typed getters cast by index, so calling a getter for the other layout
 * throws ClassCastException.
 */
package com.valneno.smileback.course.detail.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valneno.module.course.detail.fragment.JDCourseNewDetailFragment
import com.valneno.module.course.detail.fragment.JDCourseNewHomeworkTabFragment
import com.valneno.smileback.course.detail.fragment.JDCourseBuyAfterFragment

/**
 * 课程详情 viewpager 适配器
 */
class JDCoursePagerAdapter constructor(
    val fm: FragmentManager, val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    fun getBuyAfterCatalogueFragment() = fragments[0] as JDCourseBuyAfterFragment

    fun getBuyAfterHomeworkTabFragment() = fragments[1] as JDCourseNewHomeworkTabFragment

    fun getDetailFragment() = fragments[0] as JDCourseNewDetailFragment

    fun getCatalogueFragment() = fragments[1] as JDCourseBuyAfterFragment

    fun getHomeworkFragment() = fragments[2] as JDCourseNewHomeworkTabFragment

    /**
     * Lets the superclass find or create the fragment for this slot, then swaps it for the list's
     * own instance under the same tag. This way the pager always shows the fragments held in the
     * list. commitAllowingStateLoss lets the swap run even after state is saved.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        val fragment = super.instantiateItem(container, position) as Fragment
        val tag = fragment.tag

        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.remove(fragment)
        val newFragment = fragments[position]
        fragmentTransaction.add(container.id, newFragment, tag)
        fragmentTransaction.attach(newFragment)

        fragmentTransaction.commitAllowingStateLoss()

        return newFragment
    }

    /**
     * FragmentPagerAdapter builds the tag it looks up from this id. A different fragment instance
     * in the list therefore gets a new tag instead of reusing an old fragment.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged drop and re-instantiate all pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
