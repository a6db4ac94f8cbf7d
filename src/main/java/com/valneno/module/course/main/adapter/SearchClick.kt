/*
 * Opens course search from the top bar, recording a search click first and passing along any
 * visible hint text.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.module.search.page.course.JDCourseSearchActivity
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding

class SearchClick(private val binding: JdCourseUniTopViewBinding, private val fragment: JDCourseNewMainFragment) : (View) -> Unit {
    override fun invoke(view: View) {

        // 在点击搜索的时候，要判断是否包含 搜索提示词
        val showText = if (binding.marqueeTextView.visibility == View.VISIBLE) binding.marqueeTextView.getShowText() ?: "" else null
        JDCourseUniTrack.trackButtonClick(binding.searchLayout, "search", "搜索")
        JDCourseSearchActivity.start(fragment.context, showText, "course")
    }
}
