/*
 * A fixed-size Lottie refresh animation that plays slightly faster than normal, loops forever and
 * follows the app skin. When attached, it reads the current skin and subscribes to skin changes;
 * when detached, it unsubscribes. Each skin read or change picks the light or the dark asset and
 * restarts playback.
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

class JDCommonRefreshView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs), OnSkinChangeListener {
    init {
        // Plays at 1.2 times the asset's authored speed. Nothing is played at construction; the
        // first playback comes from changeSkin when the view is attached.
        speed = 1.2f
        repeatCount = LottieDrawable.INFINITE
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Always measures itself at exactly 50 x 25 dp, whatever its parent or layout params ask
        // for.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                SizeUtils.dp2px(50f),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                SizeUtils.dp2px(25f),
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no skin manager for this context, skin 1 (the light asset) is used, and this view
        // never gets skin-change callbacks.
        changeSkin(
            QSSkinManager.getSkinManager(
                context
            )?.also {
                it.addSkinChangeListener(this)
            }?.currentSkin ?: 1
        )
    }

    override fun onDetachedFromWindow() {
        // Removed before super so that a later skin switch does not touch the detached view.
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
        // Only skins 1 and 2 have assets. Any other value leaves the previous composition in
        // place, and with no earlier asset there is nothing to show.
        when (newSkin) {
            1 -> {
                setAnimation("lottie/jd_common_header_refresh_light.json")
            }
            2 -> {
                setAnimation("lottie/jd_common_header_refresh_dark.json")
            }
            else -> {}

        }
        // Runs after every skin pick, so a theme switch restarts the loop from the start of the
        // new asset.
        playAnimation()
    }
}
