package com.valneno.smileback.module.course.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valneno.smileback.module.course.fragment.JDCourseBannerFragment
import com.valneno.smileback.module.course.model.JDCourseBaseInfo

/**
 * Only the current banner page is resumed. The other pages stay at most started.
 */
class JDCourseBannerAdapter(activity: FragmentActivity, private val banners: List<JDCourseBaseInfo.Banner>?) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): JDCourseBannerFragment {
        // getItemCount is 0 for a null list, so the pager asks for no items then.
        return JDCourseBannerFragment.newInstance(position, banners!![position])
    }

    override fun getItemCount(): Int {
        return banners?.size ?: 0
    }

}
