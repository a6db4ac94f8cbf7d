/*
 * A ConstraintLayout that shows up to two entry rows from a dashboard object: one for study and
 * one for homework. setData hides the whole view when the data is null or both parts are missing,
 * and shows a divider only when both rows appear. It fills each row's text, adding an optional tag
 * label, and wires clicks that route to a course page, set the host detail activity's isRefresh
 * flag and send click tracking. It then reports which rows are visible for exposure tracking, so
 * it must run after the rows' visibility is set.
 */
package com.valneno.module.course.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.course.detail.utils.JDRadiusBackgroundSpanUtils
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseDashBoard
import com.valneno.smileback.databinding.JdCourseBuyAfterClassOpenStudyInfoViewBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * @desc 学习与作业待办入口view
 */
class JDCourseBuyAfterClassOpenStudyInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Inflating with this view as parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = JdCourseBuyAfterClassOpenStudyInfoViewBinding.inflate(LayoutInflater.from(context), this)

    private var showStudyGuide = false         //是否展示学习引导
    private var showHomeworkGuide = false      //是否展示作业引导

    @SuppressLint("SetTextI18n")
    fun setData(data: JDCourseDashBoard?, courseId: String?) {
        data?.let {

            visibility = View.VISIBLE

            // The view stays visible if either part exists; for example, study present and
            // homework null gives VISIBLE.
            visibility = if (data.study == null && data.homework == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The divider separates the two rows, so it is shown only when both study and homework
            // are present.
            binding.line.visibility = if (data.study != null && data.homework != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (data.study != null) {
                binding.layoutStudyInfo.visibility = View.VISIBLE

                // A non-empty tag is drawn by the span utility as a rounded, colored label before
                // the chapter title, using the given sizes and colors; otherwise the plain title
                // is used, and a null title becomes an empty string.
                if (!data.study?.tag_name.isNullOrEmpty()) {
                    JDRadiusBackgroundSpanUtils.titleTipUtils(
                        context, binding.textStudyContent,
                        data.study?.tag_name, data.study?.chapter_title ?: "", 10f, 14f, 6,
                        Color.parseColor("#E64C4C"), Color.parseColor("#FAFAFA")
                    )
                } else {
                    binding.textStudyContent.text = data.study?.chapter_title ?: ""
                }
            } else {
                binding.layoutStudyInfo.visibility = View.GONE
            }
            // The listener captures this call's data and courseId, so a later setData call
            // replaces it with fresh values.
            binding.layoutStudyInfo.onClick {

                // A started study adds first_study=1; both branches open the same categories route
                // with the chapter id, or an empty id if it is missing.
                val isStart = data.study != null && data.study?.is_start == true
                if (isStart) {
                    QSRouters.build(context).parameter("chapter_id", data.study?.chapter_id ?: "")
                        .parameter("first_study", "1")
                        .navigation("/learns/${courseId}/categories")

                } else {
                    QSRouters.build(context).parameter("chapter_id", data.study?.chapter_id ?: "")
                        .navigation("/learns/${courseId}/categories")
                }
                // Only a JDCourseDetailActivity context gets the isRefresh flag; in any other
                // context the flag is not set.
                if (context is JDCourseDetailActivity) {
                    (context as JDCourseDetailActivity).isRefresh = true
                }
                // Each click is reported to both trackers under the same "learning" name, the
                // second carrying the course id.
                QSTrackerSensorsClick.trackButtonClick(it, "learning")
                QSTrackerClick(it).putItemId(courseId ?: "").track("learning")
            }

            if (data.homework != null) {
                binding.layoutHomeworkInfo.visibility = View.VISIBLE

                if (!data.homework?.tag_name.isNullOrEmpty()) {
                    JDRadiusBackgroundSpanUtils.titleTipUtils(
                        context, binding.textHomeworkContent,
                        data.homework?.tag_name, data.homework?.question ?: "", 10f, 14f, 6,
                        Color.parseColor("#B3D6A75C"), Color.parseColor("#FAFAFA")
                    )
                } else {
                    binding.textHomeworkContent.text = data.homework?.question ?: ""
                }
            } else {
                binding.layoutHomeworkInfo.visibility = View.GONE
            }

            binding.layoutHomeworkInfo.onClick {

                // A homework click opens the course's work catalogue for the homework chapter,
                // with an empty id if none is present.
                QSRouters.build(context).parameter("chapter_id", data.homework?.chapter_id ?: "")
                    .navigation("/learns/${courseId}/work_catalogue")
                if (context is JDCourseDetailActivity) {
                    (context as JDCourseDetailActivity).isRefresh = true
                }
                QSTrackerSensorsClick.trackButtonClick(it, "job")
                QSTrackerClick(it).putItemId(courseId ?: "").track("job")
            }
            // Builds the list from the row visibility set above: both rows give
            // ["learning","job"], only homework gives ["job"], only study gives ["learning"], and
            // neither gives an empty list.
            QSTrackerSensorsClick.trackServerAction(
                binding.root,
                if (binding.layoutHomeworkInfo.visibility == View.VISIBLE && binding.layoutStudyInfo.visibility == View.VISIBLE) {
                    listOf("learning", "job")
                } else if (binding.layoutHomeworkInfo.visibility == View.VISIBLE && binding.layoutStudyInfo.visibility != View.VISIBLE) {
                    listOf("job")
                } else if (binding.layoutHomeworkInfo.visibility != View.VISIBLE && binding.layoutStudyInfo.visibility == View.VISIBLE) {
                    listOf("learning")
                } else
                    listOf()
            )
            // Returning here means the GONE below applies only when data is null.
            return
        }
        visibility = View.GONE
    }

}
