/*
 * A fixed-size Lottie loading spinner that loops forever and follows the app skin. It registers
 * with the skin manager when attached and unregisters when detached. Whenever the skin is read or
 * changes, it swaps between a light and a dark animation asset and restarts playback.
 */
package com.valneno.module.common.view

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.SizeUtils
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager.OnSkinChangeListener

class JDCommonLoadingView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs), OnSkinChangeListener {
    init {
        // Loops without end; playback starts here, before any asset is set, and starts again once
        // changeSkin loads the asset for the current skin.
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and always asks for exactly 110 x 45 dp, so layout params
        // such as match_parent have no effect on the size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                SizeUtils.dp2px(110f),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                SizeUtils.dp2px(45f),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no skin manager is found for this context, the view falls back to skin 1 (the light
        // asset), and no listener is registered.
        changeSkin(
            QSSkinManager.getSkinManager(
                context
            )?.also {
                it.addSkinChangeListener(this)
            }?.currentSkin ?: 1
        )
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the super call so that a skin change can no longer reach a view that
        // is leaving the window.
        QSSkinManager.getSkinManager(context)?.removeSkinChangeListener(this)
        super.onDetachedFromWindow()
    }

    override fun onSkinChange(
        skinManager: QMUISkinManager,
        oldSkin: Int,
        newSkin: Int
    ) {
        changeSkin(newSkin)
    }

    @Suppress("SameParameterValue")
    private fun changeSkin(newSkin: Int) {
        // Skin 1 maps to the light asset and skin 2 to the dark one. Any other value keeps
        // whatever animation is already loaded, which still gets replayed below.
        when (newSkin) {
            1 -> {
                setAnimation("lottie/jd_common_status_loading_light.json")
            }
            2 -> {
                setAnimation("lottie/jd_common_status_loading_dark.json")
            }
            else -> {}
        }
        // Setting a new composition does not resume a loop that was already running, so playback
        // is started again on every call.
        playAnimation()
    }
}
