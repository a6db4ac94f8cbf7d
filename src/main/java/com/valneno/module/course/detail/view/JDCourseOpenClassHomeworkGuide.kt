/*
 * Shows a spotlight guide over the given view as one QSTaskHelper task. The screen is dimmed, the
 * view is outlined with a rectangle shape, and the homework tip layout is placed beside it. On
 * dismissal, JDCourseOpenClassDashBoardSP records that the homework guide need not show again, and
 * then next() lets the queue continue.
 */
package com.valneno.module.course.detail.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.Utils
import com.valneno.module.course.detail.utils.JDCourseOpenClassDashBoardSP
import com.valneno.smileback.databinding.JdCourseOpenClassHomeworkGuideViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDCourseOpenClassHomeworkGuide(private val view: View) : QSTaskHelper.Task() {
    override fun onShow() {
        show()
    }

    private fun show() {
        // Inflated without a parent, because the root is handed to Lighter as the tip view.
        val binding = JdCourseOpenClassHomeworkGuideViewBinding.inflate(LayoutInflater.from(view.context))
        val shape = RectShape(dp2px(4).toFloat(), dp2px(4).toFloat(), 0F)
        // The view's context must be a QSBaseActivity, or this cast throws ClassCastException. The
        // tip's left offset is screen width minus 296dp, in pixels; on a 360dp-wide screen that is
        // 64dp.
        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {}
                override fun onDismiss() {
                    // The flag is stored before next(), so it is already false when the following
                    // task runs.
                    JDCourseOpenClassDashBoardSP.setNeedShowHomework(false)
                    next()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape)
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            getScreenWidth(Utils.getApp()) - dp2px(296),
                            0,
                            0,
                            0
                        )
                    )
                    .build()
            ).show()
    }
}
