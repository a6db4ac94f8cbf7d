/*
 * Handles the more link under the teacher list by recording a click labelled with the link's
 * current text, then routing to the famous wall page with the adapter's fragment context.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniItemTeacherViewBinding
import com.open.qskit.router.QSRouters

class TeacherMoreClick(private val binding: JdCourseUniItemTeacherViewBinding, private val adapter: JDCourseUniAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        JDCourseUniTrack.trackButtonClick(view, "lecturer_relcourse_more", binding.moreView.text.toString() ?: "")
        QSRouters.build(adapter.fragment.context).navigation("/uni/famous_wall")
    }
}
