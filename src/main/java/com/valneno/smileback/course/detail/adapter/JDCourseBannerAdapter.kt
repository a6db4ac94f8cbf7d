/*
 * Feeds a ViewPager2 with one JDCourseBannerFragment per banner and passes each fragment its index
 * and banner.
 */
package com.valneno.smileback.course.detail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.course.detail.fragment.JDCourseBannerFragment
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

internal class JDCourseBannerAdapter(
    fragmentActivity: FragmentActivity,
    private val banners: List<JDCourseBaseInfo.Banner>?
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Builds the same fragment as createFragment, for callers outside the pager.
     */
    fun getItem(position: Int): Fragment {
        return JDCourseBannerFragment.newInstance(position, banners?.get(position))
    }

    override fun createFragment(position: Int): Fragment {
        return JDCourseBannerFragment.newInstance(position, banners?.get(position))
    }

    override fun getItemCount(): Int {
        // A null banner list gives zero pages, so the pager never requests a page when banners is
        // null.
        return banners?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, which matches the adapter's default check that an id lies between
        // zero and the item count.
        return position.toLong()
    }
}
