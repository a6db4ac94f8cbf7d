/*
 * Handles a tap on the all-courses entry by recording a button-click event and a module event
 * against binding.allView, then routing to the class list page with ops_2043 as the source
 * parameter.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.open.qskit.router.QSRouters

class AllCoursesClick(private val binding: JdCourseUniTopViewBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        JDCourseUniTrack.trackButtonClick(binding.allView, "all_courses", "全部课程")
        JDCourseUniTrack.trackCommonModule(view = binding.allView, opsId = "ops_2043", itemId = "", itemType = "banner")
        QSRouters.build(view.context).parameter("jdxl_utm_source", "ops_2043").navigation("/uni/classlist")
    }
}
