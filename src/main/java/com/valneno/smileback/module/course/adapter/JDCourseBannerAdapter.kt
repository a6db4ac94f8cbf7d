package com.valneno.smileback.module.course.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.valneno.smileback.module.course.fragment.JDCourseBannerFragment
import com.valneno.smileback.module.course.model.JDCourseBaseInfo

/**
 * Only the current banner page is resumed. The other pages stay at most started.
 */
class JDCourseBannerAdapter(fm: FragmentManager, private val banners: MutableList<JDCourseBaseInfo.Banner>?) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): JDCourseBannerFragment {
        // getCount is 0 for a null list, so the pager asks for no items then.
        return JDCourseBannerFragment.newInstance(position, banners!![position])
    }

    override fun getCount(): Int {
        return banners?.size ?: 0
    }

}
