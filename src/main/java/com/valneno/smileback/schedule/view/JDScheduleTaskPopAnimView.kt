/*
 * Plays a looping Lottie badge chosen by type, using a dark or light asset depending on the app
 * skin. Assigning type loads the matching asset and hides the view for unknown types. Playback
 * starts at once when the view already has a parent; otherwise onAttachedToWindow starts it later.
 */
package com.valneno.smileback.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.QSSkinManager

class JDScheduleTaskPopAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {

    /**
     * -1 means no animation, and every assignment reloads the asset, even when the value is the
     * same.
     */
    var type: Int = -1
        get() = field
        set(value) {
            field=value
            loadAnim();
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers a type that was set before the view was attached, when loadAnim skipped playback.
        if (type > -1) {
            playAnimation()
        }
    }

    private fun resetSize() {
        when (type) {
            1, 3 -> {
                val params = layoutParams?:return
                params.width = dp2px(84)
                params.height = dp2px(26)
            }
            0, 2 -> {
                layoutParams?.apply {
                    width = dp2px(60)
                    height = dp2px(26)
                }
            }
        }

    }

    private fun loadAnim() {
        val isDark = QSSkinManager.isAppDarkSkin()
        val animSource: String? = when (type) {
            0 -> if (isDark) "taskpop/schedule_task_ckzx_dark.json" else
                "taskpop/schedule_task_ckzx_light.json"
            1 -> if (isDark) "taskpop/schedule_task_xyzx_dark.json" else
                "taskpop/schedule_task_xyzx_light.json"
            2 -> if (isDark) "taskpop/schedule_task_ckdd_dark.json" else
                "taskpop/schedule_task_ckdd_light.json"
            3 -> if (isDark) "taskpop/schedule_task_xydd_dark.json" else
                "taskpop/schedule_task_xydd_light.json"
            else -> null
        }
        // Types outside 0 to 3 map to null, which collapses the view to GONE.
        if (animSource.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Makes the badge loop endlessly rather than play once.
            repeatCount = LottieDrawable.INFINITE
            setAnimation(animSource)
            if (parent != null) {
                playAnimation()
            }
        }
    }

}
