package com.valneno.module.consult.center.ai

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.event.JDConsultAiMessageCountEvent
import com.valneno.module.consult.center.ai.model.JDConsultMainAiAssistantData
import com.valneno.smileback.databinding.JdConsultMainAiViewAnimationBinding
import com.valneno.smileback.main.main.event.JDNavigationTabClickEvent
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

/**
 * The assistant figure of the assistant tab: its animation, a tip bubble with an optional link, and
 * the unread letter count. The figure and its foreground follow the phone's tilt while the page is
 * resumed.
 */
class JDConsultMainAiAnimationView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding = JdConsultMainAiViewAnimationBinding.inflate(LayoutInflater.from(context), this, true)

    private val gyroscopeManager = JDGyroscopeManager(context).apply {
        // The foreground moves further than the figure, which gives the depth effect.
        addParallaxView(binding.aiImageView, 0.5f)
        addParallaxView(binding.foregroundView, 1f)
    }

    var trackHelper: JDConsultTrackHelper? = null

    /**
     * The host fragment's child fragment manager, for dialogs opened from this view.
     */
    private var hostFragmentManager: FragmentManager? = null

    private var tipLink: String? = null
    private var tipActionId: String? = null

    init {
        binding.tipLayout.onClick { view ->
            val link = tipLink
            if (!link.isNullOrEmpty()) {
                trackHelper?.trackButtonClick("push_bubble")
                trackHelper?.trackSelfActionClick(view, binding.tipTextView.text?.toString(), null, tipActionId ?: "push_bubble")
                navigation(view, link)
            }
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        hostFragmentManager = fragmentManager
    }

    /**
     * The tip shows the push bubble's text and opens its button link; it is hidden while the
     * keyboard is up or when there is no text.
     */
    fun setData(data: JDConsultMainAiAssistantData, keyboardIsShow: Boolean) {
        val content = data.pushBubbles?.content
        binding.tipTextView.text = content
        binding.tipLayout.isVisible = !keyboardIsShow && !content.isNullOrEmpty()
        val button = data.pushBubbles?.pushButton ?: data.pushButton
        tipLink = button?.pushButtonUrl
        tipActionId = button?.actionId
        setUnreadCount(data.unreadMessages ?: 0)
    }

    /**
     * Tapping the tab again while it is showing plays the figure's animation from the start.
     */
    fun onMainTabClickEvent(event: JDNavigationTabClickEvent) {
        if (event.reClick && isShown) {
            binding.aiImageView.progress = 0f
            binding.aiImageView.playAnimation()
        }
    }

    fun onUnreadCountEvent(event: JDConsultAiMessageCountEvent) {
        setUnreadCount(event.unreadCount)
    }

    private fun setUnreadCount(count: Int) {
        // More than 99 reads "99+"; none hides the badge.
        binding.tvMsgCount.isVisible = count > 0
        binding.tvMsgCount.text = if (count > 99) "99+" else count.toString()
    }

    fun onResume() {
        gyroscopeManager.register()
        binding.aiImageView.resumeAnimation()
    }

    fun onPause() {
        gyroscopeManager.unregister()
        binding.aiImageView.pauseAnimation()
    }
}
