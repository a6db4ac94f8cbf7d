/*
 * Half-screen control layer for CDN live playback: it inflates its layout into itself, forwards
 * taps on back, picture-in-picture, share, fill, full-screen and play to cdnView, and refreshes
 * views when the base class calls its hooks. It offers no message list and ignores UI and
 * bag-count changes. The caller uses changeCanFill to pick between the fill button and the
 * full-screen button.
 */
package com.valneno.module.live.detail.view.cdn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.databinding.JdLiveDetailViewCdnHalfBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenHeight
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMediaPIPHelper

class JDLiveCDNHalfControlView(context: Context) : JDLiveCDNBaseControlView(context) {

    private val binding = JdLiveDetailViewCdnHalfBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.pipView.visibility =
            if (QSMediaPIPHelper.isSupportPictureInPicture()) View.VISIBLE else View.GONE
        binding.backView.onClick { cdnView.back() }
        binding.pipView.onClick { cdnView.pip() }
        binding.shareView.onClick { cdnView.share() }
        binding.toFillView.onClick { cdnView.changeFillMode() }
        binding.toFullView.onClick { cdnView.changeFullMode() }
        binding.playView.onClick { cdnView.toggle() }
    }

    override fun getPlayerLayout(): ViewGroup {
        return binding.playerLayout
    }

    override fun getUILayout(): ViewGroup {
        return binding.uiLayout
    }

    override fun getMsgRecyclerView(): RecyclerView? = null

    override fun onPlayerStatusChanged() {
        binding.playView.isSelected = cdnView.isPlaying()
    }

    override fun onUIChanged() {

    }

    override fun onControllerChanged() {
        // All three follow isHideController. The bottom line negates the test but gives the same
        // result. INVISIBLE keeps each view's space in the layout.
        binding.topLayout.visibility =
            if (cdnView.isHideController) View.INVISIBLE else View.VISIBLE
        binding.playView.visibility =
            if (cdnView.isHideController) View.INVISIBLE else View.VISIBLE
        binding.bottomLayout.visibility =
            if (!cdnView.isHideController) View.VISIBLE else View.INVISIBLE
    }

    override fun onPeopleTextChanged() {
        // The value is read once so visibility and text agree. Null or blank text hides the count.
        val peopleText = cdnView.peopleText
        binding.countView.visibility =
            if (!peopleText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.countView.text = peopleText
    }

    override fun onLiveBagCountChanged() {

    }

    /**
     * When canFill is true, only the fill button shows. When it is false, the full-screen button
     * shows unless the screen is taller than 750 dp.
     */
    fun changeCanFill(canFill: Boolean) {
        binding.toFillView.visibility = if (canFill) View.VISIBLE else View.GONE
        binding.toFullView.visibility = if (canFill) View.GONE else View.VISIBLE
        if (!canFill) {
            // 屏幕高度超过 750dp 时隐藏全屏按钮
            val videoHeight = dp2px(750)
            if (videoHeight < getScreenHeight(context)) binding.toFullView.visibility = View.GONE
        }
    }

}
