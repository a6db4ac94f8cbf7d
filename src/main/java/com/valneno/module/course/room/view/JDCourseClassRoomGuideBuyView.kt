/*
 * A queued guide step that dims the screen, highlights the given view with a rounded rectangle and
 * places an inflated tip below it. QSTaskHelper calls onShow, which builds and shows the Lighter
 * overlay. A tap dismisses the overlay, and onDismiss clears the first classroom-tab guide flag
 * and then calls next().
 */
package com.valneno.module.course.room.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.databinding.JdCourseClassRoomGuideBuyBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.LighterShape
import me.samlss.lighter.shape.RectShape

/**
 * 课堂页新手引导（一）
 * 引导消失后执行下一个任务
 */
class JDCourseClassRoomGuideBuyView(private val view: View) : QSTaskHelper.Task() {
    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdCourseClassRoomGuideBuyBinding.inflate(LayoutInflater.from(view.context));
        val shape = RectShape(8.dp2px().toFloat(), 8.dp2px()
            .toFloat(), 0f)
        // The view must belong to a QSBaseActivity; any other context makes this cast throw.
        val lighter = Lighter.with(view.context as QSBaseActivity)
        // The tip's left offset is 60dp + (width − 120dp)/6 − 22dp, so a 360dp-wide view gives 60
        // + 40 − 22 = 78dp. The view therefore needs to be laid out already, because a zero width
        // would shift the tip to 18dp.
        lighter.setOnLighterListener(object : OnLighterListener {
            override fun onShow(index: Int) {

            }

            override fun onDismiss() {
                // The flag is cleared on every dismissal path, and it is cleared before next()
                // runs.
                JDMainConsultGuideSp.needShowClassRoomTab1 = false
                next()
            }

        }).setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true).setOnClickListener{
                // A tap ends the guide through dismiss(), which leads to onDismiss above.
                lighter.dismiss()
            }
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape as LighterShape)
                    .setShapeXOffset(-10.dp2px().toFloat())
                    // 底部
                    .setTipViewRelativeDirection(3)
                    //设置偏移量
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            60.dp2px() + (view.width - 120.dp2px()) / 6 - 22.dp2px(),
                            0,
                            4.dp2px(),
                            0
                        )
                    )
                    .build()
            ).show()
    }
}
