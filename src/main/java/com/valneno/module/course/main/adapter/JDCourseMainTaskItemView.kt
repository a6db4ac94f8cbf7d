/*
 * Binds one task entry from a course feed into a staggered-grid cell. The task's type picks the
 * body layout: text only, image only, text with a thumbnail, or no body. Every bind reports
 * exposure through the host fragment's trackers, using a position offset by the fragment's header
 * count. A click logs two tracking events and then routes to a detail path built from the task's
 * user_txt_id. When attached, the cell sets its margins by grid column.
 */
package com.valneno.module.course.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainItemTaskBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainTaskItemView(view: View) : BaseItemView(view) {

    @SuppressLint("SetTextI18n")
    override fun convert(context: Context, item: CourseUniContentVo) {
        // Items without taskData are skipped entirely, so nothing is bound or reported and a
        // recycled view keeps its old content.
        val task = item.taskData ?: return
        // Header rows are excluded, so adapterPosition 5 with headerSize 2 gives 2; the click
        // lambda captures this value.
        val position = adapterPosition - fragment.headerSize
        fragment.sensorExposure.exposure(itemView, "优秀作业", task.title, task.user_txt_id)
        fragment.exposure.display(itemView, "ops_2026", position, task.user_txt_id, "task")
        val binding: JdCourseMainItemTaskBinding = findBinding(itemView)
        // Type 1 allows up to 10 lines of text, and type 3 caps the text at 5 lines and adds a
        // thumbnail.
        when (task.getType()) {
            1 -> {
                binding.imageView.visibility = View.GONE
                binding.textImageLayout.visibility = View.VISIBLE
                // This is reset because a recycled view may still show the thumbnail from a type 3
                // bind.
                binding.textImageView.visibility = View.GONE
                binding.textView.maxLines = 10
                binding.textView.text = task.answer
            }
            2 -> {
                binding.imageView.visibility = View.VISIBLE
                binding.textImageLayout.visibility = View.GONE
                binding.imageView.loadImage(task.imageUrl)
            }
            3 -> {
                binding.imageView.visibility = View.GONE
                binding.textImageLayout.visibility = View.VISIBLE
                binding.textImageView.visibility = View.VISIBLE
                binding.textView.maxLines = 5
                binding.textView.text = task.answer
                binding.textImageView.loadImage(task.imageUrl)
            }
            else -> {
                binding.imageView.visibility = View.GONE
                binding.textImageLayout.visibility = View.GONE
            }
        }
        binding.courseImageView.loadImage(task.cover_image_url)
        binding.titleView.text = task.title
        binding.countView.text = "${FormatUtil.formatPeople(task.view_count)}人在学"
        binding.photoView.loadImage(task.avatar)
        binding.nameView.text = task.category_name
        // The click reports to the sensors tracker and the ops tracker with the same id and
        // position used for exposure, then navigates.
        binding.root.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "bigshot_click") {
                put("location_name", task.title)
                put("location_number", task.user_txt_id)
                put("module_name", "优秀作业")
            }
            QSTrackerClick.trackAppOpsClick(it, "ops_2026", task.user_txt_id, "task", position)
            QSRouters.build(it.context)
                .parameter("from", "uni")
                .parameter("jdxl_utm_source", "ops_2026")
                .navigation("/learns/homework/detail/${task.user_txt_id}")
        }
    }

    override fun isFullSpan(): Boolean = false

    /**
     * Pixel margins are computed once per holder rather than on every attach.
     */
    private val marginParent = dp2px(20)
    private val marginItem = dp2px(5)

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The cast requires a StaggeredGridLayoutManager; any other layout manager would throw
        // ClassCastException.
        val layoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.isFullSpan = false
        // Span 0 gets 20dp outside and 5dp inside, and other spans mirror this, so two columns end
        // up 10dp apart.
        when (layoutParams.spanIndex) {
            0 -> {
                layoutParams.marginStart = marginParent
                layoutParams.marginEnd = marginItem
            }
            else -> {
                layoutParams.marginStart = marginItem
                layoutParams.marginEnd = marginParent
            }
        }
        // Reassigning the params requests a new layout so the margins take effect.
        itemView.layoutParams = layoutParams
    }

    companion object {
        /**
         * LAYOUT_ID and TYPE point to the same layout resource, so the view type equals the layout
         * id.
         */
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_main_item_task
        @JvmField
        val TYPE = R.layout.jd_course_main_item_task
    }

}
