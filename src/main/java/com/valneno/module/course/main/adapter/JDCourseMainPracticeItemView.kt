/*
 * Binds a practice section: a title, an optional description and a nested course list driven by a
 * JDCourseMainMoreItemAdapter. That adapter is created on the first bind and reused after. The
 * list shows three courses with an "all" button until the item's clickThematicPragmaticMore flag
 * is set. The flag is set by tapping the button. refreshUI and refreshAdapter redraw the nested
 * list without rebinding the section.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemPracticeBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainPracticeItemView(itemView: View) : BaseItemView(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_item_practice
        const val TYPE = LAYOUT_ID
    }

    /**
     * Redraws only the rows whose course needs a timer, so the others are not rebound. It does
     * nothing when the list's adapter is not a JDCourseMainMoreItemAdapter.
     */
    fun refreshUI() {
        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        if (recyclerView.adapter is JDCourseMainMoreItemAdapter) {
            val adapter = recyclerView.adapter as JDCourseMainMoreItemAdapter
            adapter.data.forEachIndexed { index, course ->
                if (course.isNeedTimer()) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    fun refreshAdapter() {
        getView<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        val baseAdapterVo = item.thematicPragmaticData ?: return

        val binding = itemView.findBinding(JdCourseMainItemPracticeBinding::class.java)

        binding.titleView.text = item.title ?: ""
        binding.desView.apply {
            text = item.getThematicPragmaticTitle()
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        val animation = binding.recyclerView.itemAnimator as SimpleItemAnimator
        // Change animations are off so that the repeated notifyItemChanged calls in refreshUI
        // redraw rows without a change animation.
        animation.supportsChangeAnimations = false
        val adapter = binding.recyclerView.adapter as JDCourseMainMoreItemAdapter? ?: let {
            JDCourseMainMoreItemAdapter(fragment).apply {
                bindToRecyclerView(binding.recyclerView)
            }
        }

        val gridRoot = binding.allView
        var showItems: List<JDCourseMainCourseData.Course>? = null
        // Only the first three items are shown until "all" is tapped
        if (!item.clickThematicPragmaticMore) {
            // Example: 4 courses shows courses 0 to 2 and the button; 2 courses shows both and
            // hides the button.
            if (baseAdapterVo.size > 3) {
                showItems = baseAdapterVo.subList(0, 3)
                gridRoot.visibility = View.VISIBLE
            } else {
                showItems = baseAdapterVo
                gridRoot.visibility = View.GONE
            }
        } else {
            showItems = baseAdapterVo
            gridRoot.visibility = View.GONE
        }
        // The section's type is set before setNewData so that the new rows are drawn with it.
        adapter.type = item.type
        adapter.setNewData(showItems)

        gridRoot.onClick {
            // Stored on the item itself, so the next bind of this item shows every course.
            item.clickThematicPragmaticMore = true
            showItems = baseAdapterVo
            adapter.setNewData(showItems)
            gridRoot.visibility = View.GONE
            adapter.notifyDataSetChanged()
            QSTrackerSensorsClick.trackButtonClick(it, "course_subject_more")
        }
    }
}
