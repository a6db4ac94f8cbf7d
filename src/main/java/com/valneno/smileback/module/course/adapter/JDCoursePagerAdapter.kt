/*
 * Supplies the two course pages, detail first and then catalogue, to a ViewPager through
 * FragmentPagerAdapter. Only the visible page is allowed to reach the resumed state.
 */
package com.valneno.smileback.module.course.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.module.course.fragment.JDCourseCatalogueFragment
import com.valneno.smileback.module.course.fragment.JDCourseDetailFragment

class JDCoursePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The fragments are created once with the adapter and replaced by any instances the fragment
     * manager restores. The getters below depend on this array
     * order.
     */
    private val fragments = arrayOf<JDBaseFragment>(JDCourseDetailFragment(), JDCourseCatalogueFragment())

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * When the fragment manager already holds a fragment for this position, for example after
     * recreation, it returns that fragment without calling getItem. Storing the result keeps
     * detailFragment and catalogueFragment pointing at the attached instance.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        fragments[position] = fragment as JDBaseFragment
        return fragment
    }

    val detailFragment: JDCourseDetailFragment
        get() = fragments[0] as JDCourseDetailFragment

    val catalogueFragment: JDCourseCatalogueFragment
        get() = fragments[1] as JDCourseCatalogueFragment


    override fun getCount(): Int {
        return fragments.size
    }
}
