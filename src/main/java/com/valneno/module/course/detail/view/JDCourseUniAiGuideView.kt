/*
 * Shows a one-time onboarding tip next to a given view as a queued task. When the task is shown,
 * it inflates a tip card filled from popData, using built-in text wherever a field or popData
 * itself is null. Lighter then dims the screen and places the card relative to the view. When the
 * overlay is dismissed, the task calls next() and then the onHide callback.
 */
package com.valneno.module.course.detail.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.course.main.model.JDCourseMainData
import com.valneno.smileback.databinding.JdCourseUniAiGuideViewBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset

class JDCourseUniAiGuideView(
    private val view: View,
    private val popData: JDCourseMainData.AdviserDialog?,
    val onHide: (() -> Unit)
) : QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdCourseUniAiGuideViewBinding.inflate(
            LayoutInflater.from(
                view.context
            )
        )
        // An empty string is passed when popData or its floatImg is null.
        binding.imgAiIcon.loadImage(popData?.floatImg ?: "", false)
        binding.textAiGuideTitle.text = popData?.title ?: "Hi，我是你的课程助理"
        binding.textAiGuideSubTitle.text = popData?.subTitle ?: "从今天起，和心理课程有关的问题可以来问我哦~"
        binding.btAiGuide.text = popData?.bottomText ?: "知道了"
        // A value of 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the individual
        // texts. The root is made important (1) and gets a description on show, so it is read as a
        // single element.
        binding.textAiGuideTitle.importantForAccessibility = 2
        binding.textAiGuideSubTitle.importantForAccessibility = 2
        binding.btAiGuide.importantForAccessibility = 2
        // The cast requires the view's context to be a QSBaseActivity, otherwise it throws
        // ClassCastException. The tip offset uses the view's negative measuredHeight, so the view
        // must already be measured.
        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                    binding.root.importantForAccessibility = 1
                    binding.root.contentDescription = "课程助理引导弹窗，点击关闭"
                }

                override fun onDismiss() {
                    // next() runs before onHide.
                    next()
                    onHide.invoke()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(EmptyShapeView())
                    .setTipViewRelativeDirection(2)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            0,
                            0, 0, -view.measuredHeight
                        )
                    )
                    .build()
            ).show()
    }
}
