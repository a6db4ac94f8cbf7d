/*
 * Builds and shows a Lighter overlay with up to two highlighted steps: a picture-in-picture tip
 * over the first view and a subtitle tip over the second. The pip step is added only while
 * QSMediaSP.needShowPipGuide is set, and the subtitle step is always added. The listener clears
 * the pip flag when the step at index 1 is shown. On dismiss it clears the subtitle flag before
 * calling the caller's callback.
 */
package com.valneno.module.media.video

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.media.QSMediaSP
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

/**
 * 画中画新手引导
 */
object JDMediaVideoPipGuide {

    fun show(
        view: View,
        view2: View,
        onDismiss: () -> Unit,
    ): Lighter {
        // The view's context must be an Activity, because any other context makes this cast throw.
        val context = view.context as Activity
        val builder = Lighter.with(context)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                    // The pip flag changes only when the step at index 1 appears, while the
                    // subtitle flag is cleared on dismiss instead.
                    if (index == 1) {
                        QSMediaSP.needShowPipGuide = false
                    }
                }

                override fun onDismiss() {
                    QSMediaSP.needShowSubtitleGuide = false
                    onDismiss.invoke()
                }
            })
            .setAutoNext(true)
            .setBackgroundColor(0xB3000000.toInt())

        if (QSMediaSP.needShowPipGuide) {
            val pipViewGuide =
                LayoutInflater.from(context).inflate(R.layout.jd_media_video_guide_pip, null)
            builder.addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(pipViewGuide)
                    .setLighterShape(createShape())
                    .setTipViewRelativeDirection(0)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            0,
                            -(view.width + dp2px(4)),
                            view.height + dp2px(10),
                            0
                        )
                    )
                    .build()
            )
        }

        val subtitleViewGuide =
            LayoutInflater.from(context).inflate(R.layout.jd_media_video_guide_subtitle, null)
        builder.addHighlight(
            LighterParameter.Builder()
                .setHighlightedView(view2)
                .setTipView(subtitleViewGuide)
                .setLighterShape(createShape())
                .setTipViewRelativeDirection(0)
                .setTipViewRelativeOffset(
                    MarginOffset(
                        0,
                        -(view2.width + dp2px(4)),
                        view2.height + dp2px(10),
                        0
                    )
                )
                .build()
        )

        builder.show()
        return builder
    }

    private fun createShape(): RectShape {
        val corner = dp2px(3).toFloat()
        return RectShape(corner, corner, 0f)
    }
}
