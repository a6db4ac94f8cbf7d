/*
 * Shows the card body that invites the user to open an intake assessment, with a Lottie animation
 * chosen to match the current light or dark skin. The title and button take their text and
 * optional skin colours from the card. Clicking the button sends an ops click and a guide_card
 * button click, then navigates to the card's pushUrl. While attached, the view listens for skin
 * changes so the animation asset is reloaded. On detach it stops the animation and unregisters the
 * listener.
 */
package com.valneno.module.home.main.view.consult.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.smileback.databinding.JdHomeConsultIntakeOpenViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.skin.QMUISkinManager

class JDHomeConsultCardIntakeOpenView(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr), QMUISkinManager.OnSkinChangeListener {
    private val binding =
        JdHomeConsultIntakeOpenViewBinding.inflate(LayoutInflater.from(context), this)
    private var skinManager: QMUISkinManager? = null
    private var card: JDHomeConsultData.Card? = null

    init {
        // Keeps the card at least 135dp tall even when its texts are short.
        minimumHeight = 135.dp2px()

        // card is read at click time, so the latest setData value decides the URL that is tracked
        // and navigated to. ops_1016 matches the exposure id the container registers for this
        // view.
        binding.btnOpenIntake.onClick {
            QSTrackerClick.trackAppOpsClick(
                it, "ops_1016", card?.pushUrl, "consult",
                0
            )
            QSTrackerSensorsClick.trackButtonClick(
                it, "guide_card"
            ) {
                put("status", 2)
            }
            it.navigation(card?.pushUrl)
        }
    }


    /**
     * A null card or null fields fall back to built-in title and button text. Colours are applied
     * only when parsing succeeds, and button colours only when both the text and background parse.
     * Otherwise colours set from an earlier card stay on a reused view.
     */
    fun setData(card: JDHomeConsultData.Card?) {
        this.card = card
        binding.tvIntakeTitle.text =
            card?.title ?: "为你梳理困扰，\n定制心理健康方案"
        val titleColor = card?.titleChar?.parseColor()
        if (titleColor != null) {
            binding.tvIntakeTitle.setSkinTextColor(titleColor.first, titleColor.second)
        }
        val buttonTextColor = card?.buttonChar?.parseColor()
        val buttonBackgroundColor = card?.buttonBackground?.parseColor()
        if (buttonTextColor != null && buttonBackgroundColor != null) {
            binding.btnOpenIntake.setSkinTextColor(buttonTextColor.first, buttonTextColor.second)
            binding.btnOpenIntake.setSkinBackgroundColor(
                buttonBackgroundColor.first,
                buttonBackgroundColor.second
            )
        }
        binding.btnOpenIntake.text = card?.buttonText ?: "开启首次评估"
    }

    /**
     * Reloads the animation so that it matches the new skin.
     */
    override fun onSkinChange(skinManager: QMUISkinManager?, oldSkin: Int, newSkin: Int) {
        setAnim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setAnim()
        // The skin manager is fetched once and kept. The listener is added on each attach and
        // removed in onDetachedFromWindow, so registrations stay paired.
        if (skinManager == null) {
            skinManager = QSSkinManager.getSkinManager(context)
        }
        skinManager?.addSkinChangeListener(this)

    }

    override fun onDetachedFromWindow() {
        // Stops playback while the view is off screen; onAttachedToWindow restarts it through
        // setAnim.
        binding.animView.pauseAnimation()
        binding.animView.clearAnimation()
        skinManager?.removeSkinChangeListener(this)
        super.onDetachedFromWindow()
    }

    private fun setAnim() {
        // Picks the dark or light asset from the current skin and starts it playing, on every
        // attach and every skin change.
        if (QSSkinManager.isDarkSkin(context)) {
            binding.animView.setAnimation("lottie/jd_home_consult_intake_dark.json")
        } else {
            binding.animView.setAnimation("lottie/jd_home_consult_intake_light.json")
        }
        binding.animView.playAnimation()
    }
}
