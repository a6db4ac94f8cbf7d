/*
 * Slide-in panel with two seek bars for volume and screen brightness, plus a choice between
 * single-track looping and auto-play-next. Each time the panel is shown, onShow loads the current
 * volume, brightness and QSMedia.repeat into the widgets. It then registers a player listener and
 * a volume receiver, and onHide removes both, so show and hide must stay paired. Dragging a bar
 * writes the value straight back. The two repeat buttons write QSMedia.repeat and then call
 * reloadAuto to redraw both options.
 */
package com.valneno.module.media.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.databinding.JdMediaWidgetVideoSettingsBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.utils.QSMediaBrightnessUtil
import com.open.qskit.media.utils.QSMediaVolumeUtil
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDVideoSettingsView constructor(context: Context, attrs: AttributeSet? = null) :
    QSBaseVideoUILayout(context, attrs), SeekBar.OnSeekBarChangeListener,
    QSMediaPlayer.Listener {

    private val binding = inflateBinding(
        JdMediaWidgetVideoSettingsBinding::class.java,
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Seek bar scale: a 0..1 level is multiplied by this to get progress, so volume 0.37 becomes
     * 37, and progress 37 divided by it gives 0.37 again.
     */
    private val max = 100

    /**
     * Keeps the volume bar in step with volume changes that arrive while the panel is open; it is
     * registered only between onShow and onHide.
     */
    private val volumeReceiver = QSMediaVolumeUtil.VolumeChangeReceiver {
        binding.videoSettingsVolume.progress = (QSMediaVolumeUtil.getVolume() * max).toInt()
    }

    init {
        binding.videoSettingsBrightness.setOnSeekBarChangeListener(this)
        binding.videoSettingsVolume.setOnSeekBarChangeListener(this)

        // Each tap toggles the button: selected writes 2 and deselected writes 1. reloadAuto then
        // clears the other button, so at most one mode is highlighted.
        binding.videoSettingsCycle.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-更多-单曲循环")
            it.isSelected = !it.isSelected
            val repeat = if (it.isSelected) 2 else 1
            QSMedia.repeat = repeat
            reloadAuto(repeat)
        }

        binding.videoSettingsAuto.onClick {
            JDTrackPlayerOperation.trackVideo(context, "横屏-更多-自动播放下一个")
            it.isSelected = !it.isSelected
            val repeat =
                if (it.isSelected) 4 else 1
            QSMedia.repeat = repeat
            reloadAuto(repeat)
        }

        // A tap on this view itself hides the panel.
        setOnClickListener {
            hide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // repeat: 2 = single loop, 4 = auto play next, anything else selects neither
    fun reloadAuto(repeat: Int) {
        // Both options are reset to the unselected look before the when block, which keeps the two
        // choices exclusive; only the matching option then gets the selected icon and a white
        // title.
        binding.videoSettingsCycle.isSelected = false
        binding.videoSettingsCycleIcon.setImageResource(R.drawable.jd_media_video_radio_default)
        binding.videoSettingsCycleTitle.setTextColor(Color.parseColor("#404557"))

        binding.videoSettingsAuto.isSelected = false
        binding.videoSettingsAutoIcon.setImageResource(R.drawable.jd_media_video_radio_default)
        binding.videoSettingsAutoTitle.setTextColor(Color.parseColor("#404557"))

        when (repeat) {
            2 -> {
                binding.videoSettingsCycle.isSelected = true
                binding.videoSettingsCycleIcon.setImageResource(R.drawable.jd_media_video_radio_selected)
                binding.videoSettingsCycleTitle.setTextColor(Color.WHITE)
            }

            4 -> {
                binding.videoSettingsAuto.isSelected = true
                binding.videoSettingsAutoIcon.setImageResource(R.drawable.jd_media_video_radio_selected)
                binding.videoSettingsAutoTitle.setTextColor(Color.WHITE)
            }
        }
    }

    override fun onShow(parent: ViewGroup) {
        binding.videoSettingsVolume.progress = (QSMediaVolumeUtil.getVolume() * max).toInt()
        binding.videoSettingsBrightness.progress =
            (QSMediaBrightnessUtil.getBrightness(context) * max).toInt()
        reloadAuto(QSMedia.repeat)
        // The container starts transparent and shifted right by half the parent's width, then
        // slides back and fades in over 200 ms.
        binding.videoSettingsContainer.alpha = 0F
        binding.videoSettingsContainer.translationX = parent.measuredWidth / 2F
        binding.videoSettingsContainer.animate().setDuration(200).alpha(1F).translationX(0F)
            .start()

        QSMedia.addListener(this)
        QSMediaVolumeUtil.registerReceiver(volumeReceiver)
    }

    /**
     * Reverses the show animation; hideResult runs only when the slide-out ends, while the
     * listener and receiver are removed right away.
     */
    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        binding.videoSettingsContainer.animate().setDuration(200).alpha(0F)
            .translationX(parent.measuredWidth / 2F).withEndAction(hideResult).start()

        QSMedia.removeListener(this)
        QSMediaVolumeUtil.unregisterReceiver(volumeReceiver)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change closes the panel.
        hide()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set in code by onShow and volumeReceiver arrives here with fromUser false and
        // is ignored, so those values are not written back.
        if (!fromUser) {
            return
        }
        if (seekBar == binding.videoSettingsVolume) {
            QSMediaVolumeUtil.setVolume(progress * 1F / max)
        } else {
            QSMediaBrightnessUtil.setBrightness(context, progress * 1F / max)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Sends one tracking event per finished drag, not one per progress step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == binding.videoSettingsBrightness) {
            JDTrackPlayerOperation.trackVideo(context, "横屏-更多-调整亮度")
        } else {
            JDTrackPlayerOperation.trackVideo(context, "横屏-更多-调整音量")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }
}
