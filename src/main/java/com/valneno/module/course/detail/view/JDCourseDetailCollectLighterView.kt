/*
 * Puts a spotlight overlay on one view, with a dimmed background, a white rounded outline around
 * the target and a tip layout beside it. show builds a single highlight with the Lighter library,
 * displays it, and then wires the tip's cancel button to dismiss it. Auto-advance is off, so the
 * overlay stays until that button is tapped.
 */
package com.valneno.module.course.detail.view

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

object JDCourseDetailCollectLighterView {

    fun show(view: View) {
        // The view must live in a QSBaseActivity, because the context is cast to one for
        // Lighter.with, and any other host makes show throw.
        val context = view.context
        //弹窗控件
        val tipView = LayoutInflater.from(context)
            .inflate(R.layout.jd_course_detail_collect_lighter_view, null)
        //聚光灯作用区域
        val lighterShape = RectShape(dp2px(8).toFloat(), dp2px(8).toFloat(), dp2px(8).toFloat())
        // The outline paint replaces the shape's default paint, so the highlighted area gets a 3dp
        // white anti-aliased stroke.
        lighterShape.setPaint(getPaint())
        //框架逻辑
        val lighterView = Lighter.with(context as QSBaseActivity)
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(false)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(tipView)
                    .setLighterShape(lighterShape)
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(
                        MarginOffset(QMUIDisplayHelper.getScreenWidth(context) - dp2px(250), 0, 0, 0)
                    )
                    .build()
            )
        lighterView.show()

        // The listener is attached after show, on the same tipView instance passed to the builder,
        // so the button dismisses this overlay.
        tipView.findViewById<View>(R.id.tipCancel1).onClick {
            lighterView.dismiss()
        }
    }

    private fun getPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp2px(3).toFloat()
    }

}
