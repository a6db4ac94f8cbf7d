/*
 * Shows a guide card that invites the user to start a free consultant match, with a looping Lottie
 * animation chosen by the current dark or light skin. setData copies the card's title, button text
 * and optional parsed colours into the layout, falling back to built-in strings. The button's
 * click handler reads the stored card and navigates to its push URL. Attaching to a window starts
 * the animation and registers for skin changes, which reload the animation, and detaching undoes
 * both.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeMainConsultNoMatchViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.skin.QMUISkinManager

class JDHomeConsultCardNoMatchView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), QMUISkinManager.OnSkinChangeListener {

    private var data: JDHomeConsultData.Card? = null
    private var skinManager: QMUISkinManager? = null
    private val consultBinding = JdHomeMainConsultNoMatchViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // In Lottie, -1 is the infinite repeat count, so the animation loops until it is paused on
        // detach.
        consultBinding.animView.repeatCount = -1
        minimumHeight = dp2px(135)
        consultBinding.btnMatch.onClick {
            QSTrackerClick.trackAppOpsClick(
                it,
                "ops_1015",
                data?.pushUrl,
                "consult",
                0,
            )
            // The sensors event carries an extra "status" property of 1.
            QSTrackerSensorsClick.trackButtonClick(it, "guide_card") {
                put("status", 1)
            }
            it.navigation(data?.pushUrl)
        }
    }

    /**
     * Reloads the animation so its asset matches the new skin.
     */
    override fun onSkinChange(skinManager: QMUISkinManager, oldSkin: Int, newSkin: Int) {
        setAnim()
    }

    fun setData(data: JDHomeConsultData) {
        this.data = data.card
        // A missing card or title falls back to the built-in prompt text.
        consultBinding.tvMatchTitle.text = data.card?.title ?: "不知道怎么选择\n咨询师？"
        val titleColor = data.card?.titleChar?.parseColor()
        if (titleColor != null) {
            // Only applied when parsing returns a value; otherwise the layout's own title colour
            // stays.
            consultBinding.tvMatchTitle.setSkinTextColor(titleColor.first, titleColor.second)
        }
        val buttonColor = data.card?.buttonChar?.parseColor()
        val bgColor = data.card?.buttonBackground?.parseColor()
        // Text and background colours are applied only as a pair, so a card with just one of them
        // keeps both layout defaults.
        if (buttonColor != null && bgColor != null) {
            consultBinding.btnMatch.setSkinTextColor(buttonColor.first, buttonColor.second)
            consultBinding.btnMatch.setSkinBackgroundColor(bgColor.first, bgColor.second)
        }
        consultBinding.btnMatch.text = data.card?.buttonText ?: "试试免费匹配"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAnim()
        // The manager is fetched once from the context and reused on every later attach.
        if (skinManager == null) {
            skinManager = QSSkinManager.getSkinManager(context)
        }
        skinManager?.addSkinChangeListener(this)
    }

    /**
     * Stops the looping animation and unregisters the listener before calling super, so a detached
     * view neither keeps animating nor receives skin callbacks.
     */
    override fun onDetachedFromWindow() {
        consultBinding.animView.pauseAnimation()
        consultBinding.animView.clearAnimation()
        skinManager?.removeSkinChangeListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Setting a new animation file replaces the current one, so this is safe to call on every
     * attach and every skin change.
     */
    private fun setAnim() {
        if (QSSkinManager.isDarkSkin(context)) {
            consultBinding.animView.setAnimation("lottie/home_consult_day_dark.json")
        } else {
            consultBinding.animView.setAnimation("lottie/home_consult_day_light.json")
        }
        consultBinding.animView.playAnimation()
    }
}
