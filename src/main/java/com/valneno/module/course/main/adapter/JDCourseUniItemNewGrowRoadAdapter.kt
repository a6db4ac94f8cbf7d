/*
 * Lists growth-path course cards. Each bind sets the title, subtitle and background image, spaces
 * the cards with a bottom margin, and registers a tracking action on the root with the item's id
 * and title. The click handler is wired once per holder through bindClick; each click sends two
 * tracking events and then routes to the item's course_url.
 */
package com.valneno.module.course.main.adapter

import android.view.ViewGroup

import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseNewGrowPathItemModel
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniItemNewGrowRoadListItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseUniItemNewGrowRoadAdapter(private val fragment: JDCourseNewMainFragment) : BaseSingleTypeAdapter<JDCourseNewGrowPathItemModel, JdCourseUniItemNewGrowRoadListItemBinding>() {

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdCourseUniItemNewGrowRoadListItemBinding) {
        // The bindClick callback receives the clicked row's data and position.
        bindClick(holder, binding.root) { _, data, position ->
            val blockName = "growthpath"
            // The button-click event gets a 1-based position (the first row reports 1), while the
            // module event below gets the 0-based position as opsOrder.
            JDCourseUniTrack.trackButtonClick(binding.root, "course_growthpath", data.main_title ?: "", position + 1)
            JDCourseUniTrack.trackCommonModule(binding.root, blockName, opsId = "ops_2032", itemId = data.id ?: "", opsOrder = position)

            // A null course_url is passed to navigation as an empty string.
            QSRouters.build(context).navigation(data.course_url ?: "")

        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdCourseUniItemNewGrowRoadListItemBinding, data: JDCourseNewGrowPathItemModel, position: Int) {

        binding.textItemTitle.text = data.main_title ?: ""
        binding.textItemIntro.text = data.sub_title ?: ""
        binding.imgCourseBg.loadImage(data.image_url ?: "")
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // With 3 items, positions 0 and 1 get a 5dp bottom margin and position 2 gets 0, so
            // space appears only between cards.
            if (position == itemCount - 1) {
                bottomMargin = 0
            } else {
                bottomMargin = dp2px(5)
            }
            // The params are assigned back so that the view lays out again with the new margin.
            binding.root.layoutParams = this
        }

        QSTrackerSensorsClick.trackServerAction(binding.root, "course_growthpath") {
            put("item_id", data.id ?: "")
            put("content",data.main_title ?: "")
        }

    }
}
