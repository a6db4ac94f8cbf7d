/*
 * Binds a course list entry that offers up to three tabs drawn from the item's consult data list.
 * convert sets the title, wires a click listener for each present tab, hides the second and third
 * tabs when there are too few entries, sets the live badge from the third entry, and then renders
 * the tab stored in selected_index. selectTab does the rendering: it recolors all three tabs,
 * fills the price, image, button, date and remaining-places views, reports exposure, and points
 * the card click at that tab's link. Each tab click writes its index to selected_index on the
 * consult data object before re-rendering, and convert reads that index back.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.course.main.model.JDCourseBecomeConsultData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemConsultBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toImageUrl
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainConsultItemView(view: View) : BaseItemView(view) {
    override fun convert(context: Context, item: CourseUniContentVo) {
        // If the consult data or its list is missing, the method returns before touching any view,
        // so the views keep whatever an earlier bind put in them.
        val data = item.getBecomeConsultData() ?: return
        val list = data.list ?: return
        val binding = itemView.findBinding<JdCourseMainItemConsultBinding>()
        binding.titleView.text = item.title
        // Tab one is never hidden, but it only gets a click listener when the list has at least
        // one entry.
        if (list.isNotEmpty()) {
            val info = list[0]
            // Each listener keeps its own entry and index, and passes true so selectTab also
            // records a tab-click event.
            binding.tabView1.onClick {
                data.selected_index = 0
                selectTab(true, binding, 0, info)
            }
        }
        if (list.size >= 2) {
            val info = list[1]
            binding.tabView2.visibility = View.VISIBLE
            binding.tabView2.onClick {
                data.selected_index = 1
                selectTab(true, binding, 1, info)
            }
        } else {
            binding.tabView2.visibility = View.GONE
        }
        // Only the third entry drives the live badge, so with one or two entries the live layout
        // is hidden.
        if (list.size >= 3) {
            val info = list[2]
            binding.tabView3.visibility = View.VISIBLE
            binding.tabView3.onClick {
                data.selected_index = 2
                selectTab(true, binding, 2, info)
            }
            changeLiveStatus(binding, info)
        } else {
            binding.tabView3.visibility = View.GONE
            changeLiveStatus(binding, null)
        }
        // The stored selection is rendered with click set to false, so exposure is reported but no
        // tab click is tracked. For example, with two entries and selected_index 1, tab two is
        // highlighted and both prices are hidden.
        if (list.isNotEmpty()) {
            selectTab(
                false,
                binding,
                data.selected_index,
                list[data.selected_index]
            )
        }

    }

    /**
     * Prices appear only for index 0. The first price_info entry's remark_text is the current
     * price and the second is the original price, which is drawn struck through. A single-entry
     * price_info shows realPrice and hides originPrice.
     */
    private fun setPriceView(
        binding: JdCourseMainItemConsultBinding,
        index: Int,
        tab: JDCourseBecomeConsultData.Info
    ) {
        if (index == 0) {
            val price_info = tab.price_info
            if (price_info != null && price_info.isNotEmpty()) {
                val realprice = price_info[0].remark_text
                if (!realprice.isNullOrEmpty()) {
                    binding.realPrice.visibility = View.VISIBLE
                    binding.realPrice.text = realprice
                } else {
                    binding.realPrice.visibility = View.GONE
                }
                if (price_info.size >= 2) {
                    val origin = price_info[1].remark_text
                    if (!origin.isNullOrEmpty()) {
                        binding.originPrice.visibility = View.VISIBLE
                        binding.originPrice.text = origin
                        //删除线
                        binding.originPrice.paintFlags = binding.originPrice.paintFlags or
                                Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        binding.originPrice.visibility = View.GONE
                    }
                } else {
                    binding.originPrice.visibility = View.GONE
                }
            } else {
                binding.realPrice.visibility = View.GONE
                binding.originPrice.visibility = View.GONE
            }

        } else {
            binding.realPrice.visibility = View.GONE
            binding.originPrice.visibility = View.GONE
        }
    }

    //修改直播状态
    private fun changeLiveStatus(
        binding: JdCourseMainItemConsultBinding,
        info: JDCourseBecomeConsultData.Info?
    ) {
        // The live layout shows only when the entry has a non-empty living_icon, and the animated
        // image is added only when in_living is true.
        if (info != null) {
            if (!info.living_icon.isNullOrEmpty()) {
                binding.liveLayout.visibility = View.VISIBLE
                binding.liveImageView.loadImage(info.living_icon.toImageUrl())
                if (info.in_living) {
                    binding.liveGif.visibility = View.VISIBLE
                    binding.liveGif.loadImage(R.drawable.jd_course_main_live)
                } else {
                    binding.liveGif.visibility = View.GONE
                }
            } else {
                binding.liveLayout.visibility = View.GONE
            }
        } else {
            binding.liveLayout.visibility = View.GONE
        }
    }

    /**
     * click is true for user taps and false for renders from convert. index must match the tab
     * that tab came from, because it chooses the highlight and is sent with tracking.
     */
    fun selectTab(
        click: Boolean,
        binding: JdCourseMainItemConsultBinding,
        index: Int,
        tab: JDCourseBecomeConsultData.Info
    ) {
        // Exposure is reported on every call, including re-renders, not just on taps.
        fragment.exposure.display(binding.root, "ops_2020", index, tab.link_url, "course")
        var locationName: String? = null
        // Each branch gives the chosen tab the first color pair and gives the other two the second
        // pair. locationName is taken from the chosen tab's text. An index outside 0 to 2 changes
        // no colors and leaves locationName null.
        when (index) {
            0 -> {
                locationName = binding.tabView1.text.toString()
                binding.tabView1.setSkinBackgroundColor(
                    0xFFFFFFFF,
                    0xFFB79155
                )
                binding.tabView2.setSkinBackgroundColor(
                    0xFFF7EDDE,
                    0xFF3D393B
                )
                binding.tabView3.setSkinBackgroundColor(
                    0xFFF7EDDE,
                    0xFF3D393B
                )
                binding.tabView1.setSkinTextColor(0xFFD6A75C, 0xFF171D33)
                binding.tabView2.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
                binding.tabView3.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
                // Only the first tab goes through setPriceView, while the other branches hide both
                // price views directly. Price visibility has to be settled here, because the
                // maxLines check further down reads it.
                setPriceView(binding, index, tab)
            }
            1 -> {
                locationName = binding.tabView2.text.toString()
                binding.tabView1.setSkinBackgroundColor(
                    0xFFF7EDDE,
                    0xFF3D393B
                )
                binding.tabView2.setSkinBackgroundColor(
                    0xFFFFFFFF,
                    0xFFB79155
                )
                binding.tabView3.setSkinBackgroundColor(
                    0xFFF7EDDE,
                    0xFF3D393B
                )
                binding.tabView1.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
                binding.tabView2.setSkinTextColor(0xFFD6A75C, 0xFF171D33)
                binding.tabView3.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
                binding.realPrice.visibility = View.GONE
                binding.originPrice.visibility = View.GONE
            }
            2 -> {
                locationName = binding.tabView3.text.toString()
                binding.tabView1.setSkinBackgroundColor(
                    0xFFF7EDDE,
                    0xFF3D393B
                )
                binding.tabView2.setSkinBackgroundColor(
                    0xFFF7EDDE,
                    0xFF3D393B
                )
                binding.tabView3.setSkinBackgroundColor(
                    0xFFFFFFFF,
                    0xFFB79155
                )
                binding.tabView1.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
                binding.tabView2.setSkinTextColor(0xFFD6A75C, 0xFFD6A75C)
                binding.tabView3.setSkinTextColor(0xFFD6A75C, 0xFF171D33)
                binding.realPrice.visibility = View.GONE
                binding.originPrice.visibility = View.GONE
            }
        }
        // Tracking positions are 1-based, so index 0 is reported as "1".
        fragment.sensorExposure.exposure(
            itemView,
            "成为咨询师模块",
            locationName,
            (index + 1).toString()
        )
        binding.imageView.loadImage(tab.image)
        binding.nextView.text = tab.button_name
        binding.dateView.text = tab.start_time
        binding.dateView.visibility =
            if (tab.start_time.isNullOrEmpty()) View.GONE else View.VISIBLE
        // When left_place is set, the tip shows a remaining-places count, for example 3 gives
        // "仅剩3个名额". When left_place is null the tip is hidden.
        if (tab.left_place != null) {
            binding.tipView.text = "仅剩" + tab.left_place + "个名额"
            binding.tipView.visibility = View.VISIBLE
        } else {
            binding.tipView.visibility = View.GONE
        }
        // 日期只有在没有名额提示和价格时才可显示两行
        if (binding.tipView.visibility == View.VISIBLE) {
            binding.dateView.maxLines = 1
        } else if (binding.realPrice.visibility == View.VISIBLE) {
            binding.dateView.maxLines = 1
        } else if (binding.originPrice.visibility == View.VISIBLE) {
            binding.dateView.maxLines = 1
        } else
            binding.dateView.maxLines = 2
        // Tab-click tracking runs only for user taps, so the initial render does not count as a
        // click.
        if (click) {
            QSTrackerSensorsClick.trackButtonClick(binding.root, "成为咨询师tab") {
                put("location_name", locationName)
                put("location_number", index + 1)
            }
        }
        // The card listener is replaced on each call, so a tap tracks and opens the link of the
        // most recently rendered tab.
        binding.contentLayout.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "成为咨询师卡片") {
                put("location_name", locationName)
                put("location_number", index + 1)
            }
            QSTrackerClick.trackAppOpsClick(it, "ops_2020", tab.link_url, "course", index)
            QSRouters.build(it.context).navigation(tab.link_url)
        }
    }

    /**
     * LAYOUT_ID and TYPE hold the same layout resource, so the layout id also serves as this
     * item's view type.
     */
    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_main_item_consult
        @JvmField
        val TYPE = R.layout.jd_course_main_item_consult
    }
}
