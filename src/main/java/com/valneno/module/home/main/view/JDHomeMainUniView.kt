/*
 * Stacks three section views vertically in an order given by the data's first, second and third
 * type strings, then gives each section the exposure helper and its part of the data. The sections
 * are created once, on the first setData, and reused, so later calls only move them to new
 * positions. A type string that matches none of the known values is skipped, so its slot adds
 * nothing.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valneno.module.home.main.model.JDHomeMainData
import com.open.qskit.tracker.track.QSTrackerExposure

class JDHomeMainUniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * 心理工具和心理测评
     */
    private lateinit var toolTestView: JDHomeMainToolTestView
    /**
     * 治愈课程
     */
    private lateinit var cureCourseView: JDHomeMainCureCourseView

    private lateinit var goodCourseView: JDHomeMainGoodCourseView

    private var create = false

    init {
        orientation = VERTICAL
    }


    fun setData(data: JDHomeMainData, exposureHelper: QSTrackerExposure) {
        // The lateinit sections are only built here, so changeViewToIndex must not run before this
        // block.
        if (!create) {
            create = true
            toolTestView = JDHomeMainToolTestView(context)
            cureCourseView = JDHomeMainCureCourseView(context)
            goodCourseView = JDHomeMainGoodCourseView(context)
        }

        // 切换位置，无效的类型不做处理
        changeViewToIndex(data.first, 0)
        changeViewToIndex(data.second, 1)
        changeViewToIndex(data.third, 2)

        toolTestView.setExposureHelper(exposureHelper)
        cureCourseView.setExposureHelper(exposureHelper)
        goodCourseView.setExposureHelper(exposureHelper)

        toolTestView.setData(data.tools, data.evaluations)
        cureCourseView.setData(data.healCourse)
        goodCourseView.setData(data.goodCourse)
    }

    private fun changeViewToIndex(type: String?, index: Int) {
        when (type) {
            "tool" -> {
                addViewToIndex(toolTestView, index)
            }
            "healCourse" -> {
                addViewToIndex(cureCourseView, index)
            }
            "goodCourse" -> {
                addViewToIndex(goodCourseView, index)
            }
        }
    }

    private fun addViewToIndex(addView: FrameLayout, index: Int) {
        // -1 and -2 are match-parent width and wrap-content height.
        if (null == addView.layoutParams) {
            addView.layoutParams = LayoutParams(-1, -2)
        }
        val indexOfChild = indexOfChild(addView)
        // A section already at the target index is left alone; one elsewhere is removed first and
        // then reinserted.
        if (indexOfChild != index) {
            if (indexOfChild >= 0) {
                removeView(addView)
            }
            // Clamping to childCount keeps an index past the end, such as 2 while only one section
            // is attached, within the range addView accepts.
            addView(addView, if (index > childCount) childCount else index)
        }
    }
}
