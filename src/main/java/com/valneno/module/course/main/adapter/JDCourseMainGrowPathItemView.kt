/*
 * Binds a growth-path section: a title, an optional subtitle and a nested list of cards. The cards
 * come from an inner adapter that is created on the first bind and reused on later ones. Unless
 * the data's isClickMore flag is set, the list is cut to its first three entries and an "all"
 * button is shown. Tapping that button sets the flag on the data, so later binds of the same item
 * keep the full list. Each card reports two exposure events through the fragment, opens its
 * courseUrl through the router when tapped and sends two click events.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseGrowPathData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemGrowPathBinding
import com.valneno.smileback.databinding.JdCourseMainItemGrowPathCardBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainGrowPathItemView(itemView: View) : BaseItemView(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_item_grow_path
        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        // Returns early without touching the views when the item has no growth-path data.
        val growPathData = item.getGrowPathData() ?: return

        val binding = itemView.findBinding(JdCourseMainItemGrowPathBinding::class.java)

        binding.titleView.text = item.title
        binding.desView.apply {
            text = growPathData.subtitle
            // Hides the subtitle when it is null, empty or only whitespace.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // The nullable cast yields null on the first bind, so the let block builds and attaches
        // the adapter once; later binds reuse it instead of replacing it.
        val adapter = binding.recyclerView.adapter as GrowPathItemAdapter? ?: let {
            GrowPathItemAdapter(fragment).apply {
                bindToRecyclerView(binding.recyclerView)
            }
        }

        val gridRoot = binding.allView
        var showItems: List<JDCourseGrowPathData.JDCourseGrowPathItemData>? = null
        growPathData.list?.apply {
            if (isNotEmpty()) {
                // Only the first three items are shown until "all" is tapped
                if (!growPathData.isClickMore) {
                    // Example: 5 entries shows entries 0 to 2 and the button; 3 entries shows all
                    // three and hides the button.
                    if (growPathData.list?.size ?: 0 > 3) {
                        showItems = growPathData.list?.subList(0, 3)
                        gridRoot.visibility = View.VISIBLE
                    } else {
                        showItems = growPathData.list
                        gridRoot.visibility = View.GONE
                    }
                } else {
                    showItems = growPathData.list
                    gridRoot.visibility = View.GONE
                }
                adapter.setNewData(showItems)
            }
        }

        gridRoot.onClick {
            // The flag is stored on the data object, so the next convert of this item takes the
            // expanded branch.
            growPathData.isClickMore = true
            showItems = growPathData.list
            adapter.setNewData(showItems)
            gridRoot.visibility = View.GONE
            adapter.notifyDataSetChanged()
            QSTrackerSensorsClick.trackButtonClick(it, "course_growthpath_more")
        }
    }

    class GrowPathItemAdapter(private val fragment: JDCourseMainFragment) :
        BaseQuickAdapter<JDCourseGrowPathData.JDCourseGrowPathItemData, BaseViewHolder>(R.layout.jd_course_main_item_grow_path_card) {

        override fun convert(helper: BaseViewHolder, item: JDCourseGrowPathData.JDCourseGrowPathItemData?) {
            item ?: return
            // The holder's adapter position is the position passed to both the exposure and the
            // click events.
            val position = helper.adapterPosition
            val itemView = helper.itemView
            val binding = itemView.findBinding(JdCourseMainItemGrowPathCardBinding::class.java)

            fragment.sensorExposure.exposure2(itemView, "course_growthpath", item.mainTitle)
            fragment.exposure.display(itemView, "ops_2032", position, item.courseUrl, "course")

            binding.imgItem.loadImage(item.imageUrl)
            binding.root.onClick {
                QSRouters.build(mContext).navigation(item.courseUrl)
                QSTrackerSensorsClick.trackButtonClick(it, "course_growthpath") {
                    put("content", item.mainTitle)
                }
                // A null courseUrl is sent as an empty string.
                QSTrackerClick.trackAppOpsClick(it, "ops_2032", item.courseUrl ?: "", "course", position)
            }
        }
    }
}
