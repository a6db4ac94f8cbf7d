/*
 * A home-screen section that lists courses under a "more" link and hides itself when there is
 * nothing to show. setExposureHelper has to run before the first non-empty setData, because the
 * adapter takes the helper once when it is built and later calls never reach an adapter that
 * already exists. Each setData call reuses that adapter and hands it the new list. On bind, every
 * row reports exposure and picks its button label. Taps on the row and on its button each log and
 * then route.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.databinding.JdHomeMainItemCureCourseBinding
import com.valneno.smileback.databinding.JdHomeMainViewCureCourseBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeMainCureCourseView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout.
     */
    private val binding =
        JdHomeMainViewCureCourseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.moreView.onClick {
            QSTrackerClick.track(it, "selfcure_more")
            QSTrackerSensorsClick.trackButtonClick(it, "selfcure_more")
            QSRouters.build(it.context)
                .navigation("/uni/classlist?category=2&jdxl_utm_source=ops_0041")
        }
    }

    /**
     * Stays null unless set, and then the adapter skips exposure reporting through the safe call.
     */
    private var exposureHelper: QSTrackerExposure? = null

    fun setExposureHelper(exposureHelper: QSTrackerExposure) {
        this.exposureHelper = exposureHelper
    }

    /**
     * A null or empty list hides the whole section and sends no tracking. Every non-empty call
     * makes the section visible and logs the server action again.
     */
    fun setData(list: List<JDHomeMainData.Course>?) {
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        QSTrackerSensorsClick.trackServerAction(this, "selfcure_course")

        (binding.recyclerView.adapter as Adapter? ?: Adapter(exposureHelper).also {
            // This runs only when no adapter is set yet. Later calls cast and reuse the existing
            // one, so a helper set afterwards is never seen.
            binding.recyclerView.adapter = it
        }).submitList(list)
    }

    private class Adapter(
        private val exposureHelper: QSTrackerExposure?
    ) : BaseSingleTypeAdapter<JDHomeMainData.Course, JdHomeMainItemCureCourseBinding>() {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainItemCureCourseBinding
        ) {
            bindClick(holder) { view, data, position ->
                QSTrackerClick.trackAppOpsClick(
                    view, "ops_0041", data.courseId, "course", position
                )
                QSTrackerSensorsClick.trackButtonClick(view, "selfcure_course") {
                    put("item_id", data.courseId)
                }
                QSRouters.build(view.context).navigation(data.link)
            }

            // The button opens the first chapter's link. It falls back to the course link when
            // chapters is null, empty, or the first chapter has no link.
            bindClick(holder, binding.buttonView) { view, data, position ->
                QSTrackerClick.trackAppOpsClick(
                    view, "ops_0041", data.courseId, "course", position
                )
                QSTrackerSensorsClick.trackButtonClick(view, "free_button") {
                    put("item_id", data.courseId)
                }
                QSRouters.build(view.context).navigation(
                    data.chapters?.getOrNull(0)?.link ?: data.link
                )
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdHomeMainItemCureCourseBinding,
            data: JDHomeMainData.Course,
            position: Int
        ) {
            exposureHelper?.display(
                holder.itemView, "ops_0041", position, data.courseId, "course"
            )
            // Set on every bind because rows are recycled. Row 0 gets no top margin and every
            // later row gets 10dp, which leaves gaps only between items.
            binding.root.let {
                it.updateLayoutParams<RecyclerView.LayoutParams> {
                    topMargin = if (position == 0) 0 else 10.dp2px
                }
            }
            binding.titleView.text = data.title
            binding.desView.text = data.subtitle
            binding.imageView.loadImage(data.imgLink)

            val chapterName: String
            val visible: Boolean

            // No chapters gives "去查看" with the icon hidden. Purchased gives "继续听", and otherwise
            // it is "免费听". For example, chapters=[c1] with hasPurchase=false shows "免费听" with the
            // icon visible.
            if (data.chapters.isNullOrEmpty()) {
                chapterName = "去查看"
                visible = false
            } else if (data.hasPurchase) {
                chapterName = "继续听"
                visible = true
            } else {
                chapterName = "免费听"
                visible = true
            }

            binding.buttonImageView.visibility = if (visible) View.VISIBLE else View.GONE
            binding.buttonTextView.text = chapterName
        }
    }
}
