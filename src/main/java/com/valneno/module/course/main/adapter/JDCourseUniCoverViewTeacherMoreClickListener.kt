/*
 * Handles a tap on the teacher section's more view. It records a button click with a fixed label,
 * then navigates to the fixed path /uni/famous_wall.
 */
package com.valneno.module.course.main.adapter

import android.view.View

import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.smileback.databinding.JdCourseUniItemTeacherViewBinding
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseUniCoverViewTeacherMoreClickListener constructor(private val binding: JdCourseUniItemTeacherViewBinding, private val fragment: JDCourseNewMainFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // The click is tracked against binding.moreView, not against the tapped view passed in as
        // it.
        QSTrackerSensorsClick.trackButtonClick(binding.moreView, "更多讲师")
        // fragment.context is read at tap time, so it is null if the fragment is no longer
        // attached then.
        QSRouters.build(fragment.context).navigation("/uni/famous_wall")
    }
}
