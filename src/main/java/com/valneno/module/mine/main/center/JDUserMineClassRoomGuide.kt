/*
 * Shows a spotlight guide over the given view as a QSTaskHelper task. When the task is shown,
 * show() inflates a tip layout, dims the screen and highlights the view with a rounded rectangle.
 * Dismissing the overlay sets the shared flag JDMainConsultGuideSp.needShowClassRoom to false.
 */
package com.valneno.module.mine.main.center

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.Utils
import com.valneno.smileback.databinding.JdMineUserClassRoomGuideBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDUserMineClassRoomGuide(private val view: View) : QSTaskHelper.Task() {

    override fun onShow() {
        this.show()
    }

    private fun show() {

        // The tip binding is inflated without a parent, and only its root is handed to Lighter as
        // the tip view.
        val inflate = JdMineUserClassRoomGuideBinding.inflate(LayoutInflater.from(view.context))

        val rectShape = RectShape(8.dp2px().toFloat(), 8.dp2px().toFloat(), 0F)
        // The cast requires the view's context to be a QSBaseActivity; any other context throws
        // ClassCastException here.
        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                }

                override fun onDismiss() {
                    JDMainConsultGuideSp.needShowClassRoom = false
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(inflate.root)
                    .setLighterShape(rectShape)
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            0,
                            (Utils.getApp().getScreenWidth() - 56.dp2px()) / 4 - 20.dp2px(),
                            4.dp2px(),
                            0
                        )
                    )
                    .build()
            ).show()
    }
}
