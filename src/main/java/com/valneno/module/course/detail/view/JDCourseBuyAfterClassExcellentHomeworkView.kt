/*
 * Shows the excellent-homework section of a course detail page, switching between an empty
 * placeholder and a list backed by one adapter. setData sets the visibility of the placeholder,
 * list, "more" entry and score line, then wires navigation clicks from courseId and the period's
 * product_id. The "more" entry's visibility is set again later in setData, so the total count
 * alone decides its final state.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.course.detail.adapter.JDCourseBuyAfterClassExcellentHomeworkAdapter
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.databinding.JdCourseBuyAfterClassExcellentHomeworkViewBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseBuyAfterClassExcellentHomeworkView(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {
    private val binding: JdCourseBuyAfterClassExcellentHomeworkViewBinding = JdCourseBuyAfterClassExcellentHomeworkViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = JDCourseBuyAfterClassExcellentHomeworkAdapter()

    fun setData(data: JDCourseDetail, courseId: String?) {
        // With no nice_page everything but the placeholder is hidden and setData returns early, so
        // the placeholder button gets no click handler here.
        val nice = data.nice_page ?: kotlin.run {
            binding.layoutNoData.visibility = View.VISIBLE
            binding.rvExcellentHomework.visibility = View.GONE
            binding.layoutMore.visibility = View.GONE
            binding.textExcellentIntegralContent.visibility = View.GONE
            return
        }
        if (nice.txt_page?.records.isNullOrEmpty()) {
            binding.layoutNoData.visibility = View.VISIBLE
            binding.rvExcellentHomework.visibility = View.GONE
            binding.layoutMore.visibility = View.GONE
            // Flags the hosting JDCourseDetailActivity, if that is the context, to refresh after
            // the user opens the homework catalogue.
            binding.btNoDataHomework.onClick {
                QSRouters.build(context).navigation("/learns/" + courseId + "/work_catalogue")
                (context as? JDCourseDetailActivity)?.isRefresh = true
            }
        } else {
            binding.layoutNoData.visibility = View.GONE
            binding.rvExcellentHomework.visibility = View.VISIBLE
            binding.layoutMore.visibility = View.VISIBLE
        }
        binding.textExcellentIntegralContent.text = "每次作业被评为优秀+" + nice.score + "积分"
        // The score line shows only for a positive score; a null score counts as 0, so it stays
        // hidden.
        binding.textExcellentIntegralContent.visibility = if ((nice.score ?: 0) > 0) View.VISIBLE else View.GONE
        nice.txt_page?.records?.let {
            binding.rvExcellentHomework.adapter = adapter
            adapter.setNewData(it)
        }
        // This overrides the earlier branch: total 12 shows the entry, total 10 hides it.
        binding.layoutMore.visibility = if ((nice.txt_page?.total ?: 0) > 10) View.VISIBLE else View.GONE
        val product_id = data.course_base_info?.period_info?.product_id ?: ""
        // Without a product_id the entry gets no click handler.
        if (product_id.isNotEmpty()) {
            binding.layoutMore.onClick {
                QSRouters.build(context).navigation("/learns/" + courseId + "/nice_work?product_id=" + product_id)
            }
        }
        // Tracked only when the list is showing, which means the records are non-empty.
        if (binding.rvExcellentHomework.visibility == View.VISIBLE) {
            QSTrackerSensorsClick.trackServerAction(binding.rvExcellentHomework, "excellent_homework")
        }
    }
}
