/*
 * Binds one recommendation card in a two-column staggered grid. convert reads the item's column
 * data, reports it to two exposure trackers, fills the title, category, avatar, view count and an
 * optional cover, and wires a click that logs the tap and routes to the content page. The position
 * sent to the trackers is the adapter position minus the fragment's header count. Margins are set
 * in onViewAttachedToWindow, where the layout manager has already given the card its span.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainItemRecommendBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainRecommendItemView(view: View) : BaseItemView(view) {
    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_item_recommend
        const val TYPE = R.layout.jd_course_main_item_recommend
    }

    override fun isFullSpan(): Boolean {
        return false
    }

    private val marginParent = 20.dp2px()

    private val marginItem = 5.dp2px()

    override fun convert(context: Context, item: CourseUniContentVo) {
        val data = item.columnData ?: return
        // Position counted from the first non-header row: with headerSize 2, adapter position 5
        // gives index 3. The same index goes to display exposure and click tracking.
        val index = adapterPosition - fragment.headerSize

        fragment.sensorExposure.exposure(
            itemView,
            "干货模块",
            data.title,
            data.contentId
        )

        fragment.exposure
            .display(
                itemView,
                "ops_2026",
                index,
                data.contentId,
                "uni_column"
            )

        val binding =
            JdCourseMainItemRecommendBinding::class.java.findBinding(itemView)
        binding.titleView.text = data.title
        binding.nameView.text = data.categoryName

        // A null or blank cover hides the image, and that in turn keeps the video badge hidden
        // below.
        if (data.cover.isNullOrBlank()) {
            binding.imageView.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.VISIBLE

            val params = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
            // Media covers get an 8:5 width-to-height box, all others a square ("1").
            if (data.isMedia()) {
                params.dimensionRatio = "8:5"
            } else {
                params.dimensionRatio = "1"
            }
            // Assigning the params back makes the view apply the changed ratio.
            binding.imageView.layoutParams = params

            binding.imageView.loadImage(data.cover)
        }

        binding.photoView.loadImage(data.avatar)
        binding.seeCountView.text = FormatUtil.formatPeople(data.viewCount)
        // The badge reads the visibility set just above, so this must stay after the cover branch.
        binding.videoView.visibility =
            if (binding.imageView.visibility == View.VISIBLE && data.isMedia()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.root.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "bigshot_click") { param ->
                param.put("location_name", data.title)
                param.put("location_number", data.contentId)
                param.put("module_name", data.categoryName ?: "")
                param.put("content", data.title)
            }
            QSTrackerClick.trackAppOpsClick(
                it,
                "ops_2026",
                data.contentId,
                "uni_column",
                index
            )
            // The route ends in the content id, or in an empty segment when the id is null.
            QSRouters
                .build(context)
                .parameter("jdxl_utm_source", "ops_2026")
                .parameter("type", "${data.type}")
                .navigation("/columns/contents/${data.contentId ?: ""}")
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val layoutParams = (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).apply {
            isFullSpan = false
            // Column 0 gets 20dp outside and 5dp inside, and the other column the mirror. Both
            // outer edges then sit 20dp from the grid and the two cards are 10dp apart.
            if (spanIndex == 0) {
                marginStart = marginParent
                marginEnd = marginItem
            } else {
                marginStart = marginItem
                marginEnd = marginParent
            }
        }
        itemView.layoutParams = layoutParams
    }
}
