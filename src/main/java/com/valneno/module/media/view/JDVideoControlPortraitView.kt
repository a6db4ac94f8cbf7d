/*
 * Portrait control overlay for the shared video player. It inflates its layout, wires each button
 * to the global QSMedia player or to the host video view, and mirrors player callbacks for status,
 * seek progress, end and item change into the UI. The seek bar shows progress pushed in by
 * onPlayerSeek, and when the user drags it, it updates the time label and seeks on release.
 * Download visibility is recomputed in reloadInfo from the current item's chapter purchase state
 * and connectivity, and the settings popup is kept so a configuration change can dismiss it.
 */
package com.valneno.module.media.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.course.download.JDCourseBulkDownloadActivity
import com.valneno.module.media.dialog.JDMediaSettingDialog
import com.valneno.module.media.video.JDMediaVideoPipGuide
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdMediaViewControlPortraitBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.QSMediaSP
import com.open.qskit.media.view.QSVideoBaseControlView
import com.open.qskit.media.view.QSVideoView
import com.qmuiteam.qmui.widget.popup.QMUIPopup

class JDVideoControlPortraitView constructor(context: Context, attrs: AttributeSet? = null) : QSVideoBaseControlView(context, attrs), SeekBar.OnSeekBarChangeListener {

    /**
     * Declared before the init block, so the binding and all listeners exist when init calls
     * onPlayerStatusChanged.
     */
    private val binding: JdMediaViewControlPortraitBinding = inflateBinding(JdMediaViewControlPortraitBinding::class.java, LayoutInflater.from(context), this, true).also { binding ->
        binding.seekView.setOnSeekBarChangeListener(this)
        //返回
        binding.backView.onClick {
            videoView().back()
        }
        //播放
        binding.playView.onClick {
            // The label is chosen from the state before toggling, so tapping while playing logs
            // the pause event.
            if (QSMedia.player.isPlayed()) {
                JDTrackPlayerOperation.trackVideo(context, "暂停")
            } else {
                JDTrackPlayerOperation.trackVideo(context, "播放")
            }
            QSMedia.toggle()
        }
        //快退
        binding.backOffView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "竖屏-后退15s")
            // 15000 ms is 15 seconds, matching the tracked labels; forward below uses the same
            // step.
            QSMedia.rewind(15000L)
        }
        //前进
        binding.fastForwardView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "竖屏-前进15s")
            QSMedia.forward(15000L)
        }
        //重播
        binding.qsVideoControlReplay.onClick {
            // Hiding the end overlay before replaying keeps it from covering the new playback.
            binding.centerEndLayout.isVisible = false
            QSMedia.play()
        }
        //下一个
        binding.qsVideoControlCenterNext.onClick {
            binding.centerEndLayout.isVisible = false
            QSMedia.next()
        }
        //下载
        binding.downloadView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "竖屏-下载")
            // The host view must be a JDVideoView here, because this hard cast throws otherwise.
            val view = videoView() as JDVideoView
            JDCourseBulkDownloadActivity.start(context, view.courseId)
        }
        //更多
        binding.settingView.onClick { v ->
            JDTrackPlayerOperation.trackVideo(context, "竖屏-更多")
            val view = videoView()
            val data = (view as? JDVideoView)?.shareData
            // The callback passed to show clears the field, so onConfigurationChanged only
            // dismisses a popup that is still referenced.
            settingDialog = JDMediaSettingDialog.show(v, data) {
                settingDialog = null
            }
        }
        //全屏
        binding.fullView.onClick {
            JDTrackPlayerOperation.trackVideo(context, "全屏")
            videoView().changeMode(QSVideoView.Mode.FullScreen)
        }
        //画中画
        binding.pipView.onClick {
            videoView().enterPictureInPicture(true)
        }
        // This visibility also decides in onPlayerItemChanged whether the picture-in-picture guide
        // is shown.
        binding.pipView.visibility = if (QSMediaPIPHelper.isSupportPictureInPicture()) VISIBLE else GONE
        // Stays hidden until reloadInfo decides from the current chapter.
        binding.downloadView.visibility = GONE
    }

    init {
        // Syncs the play icon, the buffering indicator and the end overlay with the player's
        // current state.
        onPlayerStatusChanged()
    }

    private var settingDialog: QMUIPopup? = null

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags update the label here, because onPlayerSeek already sets it when
        // progress is set from code.
        if (fromUser) {
            binding.playTimeView.text = progress.toDuration()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar ?: return
        // Progress is in the same unit as the duration that onPlayerSeek sets as the bar's max, so
        // it maps straight to a player position.
        QSMedia.seek(seekBar.progress.toLong())
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Dismissal is posted so that it runs after the configuration change has been applied.
        post {
            settingDialog?.let {
                settingDialog?.dismiss()
                settingDialog = null
            }
        }
    }

    override fun onPlayerItemChanged() {
        super.onPlayerItemChanged()
        reloadInfo()
        // Playback is paused and orientation handling is turned off while the guide is up, and the
        // guide's callback restores both.
        if (binding.pipView.isVisible && QSMediaSP.needShowSubtitleGuide) {
            QSMedia.pause()
            videoView().changeOrientationEventStatus(false)
            // Posting waits for the anchor views to be laid out before the guide attaches to them.
            binding.pipView.post {
                JDMediaVideoPipGuide.show(binding.pipView, binding.fullView) {
                    QSMedia.play()
                    videoView().changeOrientationEventStatus(true)
                }
            }
        }
    }

    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        if (QSMedia.isPlayingOrBuffering()) {
            binding.centerEndLayout.isVisible = false
        }
        binding.bufferView.isVisible = QSMedia.isBuffering()
        binding.playView.setImageResource(if (QSMedia.isPlayingOrBuffering()) R.drawable.jd_media_pause else R.drawable.jd_media_play)
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        binding.seekView.max = duration.toInt()
        // While the thumb is held, the user's position is kept instead of being overwritten. Max
        // and buffered progress still update.
        if (!binding.seekView.isPressed) {
            binding.seekView.progress = progress.toInt()
            binding.playTimeView.text = progress.toDuration()
        }
        binding.seekView.secondaryProgress = buffered.toInt()
        binding.totalTimeView.text = duration.toDuration()
    }

    override fun onPlayerEnd() {
        super.onPlayerEnd()
        binding.centerEndLayout.isVisible = true
    }

    override fun toggleControl(show: Boolean) {
        super.toggleControl(show)
        // While dragging, the bars keep their current visibility so they don't vanish under the
        // user's finger.
        if (binding.seekView.isPressed) return
        toggleView(binding.topBarLayout, show)
        toggleView(binding.bottomBarLayout, show)
        toggleView(binding.centerBarLayout, show)
    }

    override fun reloadInfo() {
        super.reloadInfo()
        // Each step yields null when there is no current item or no chapter for this user and tag,
        // and that falls back to GONE. A purchased chapter with no network connection also gives
        // GONE.
        binding.downloadView.visibility = QSMedia.currentItem?.let {
            JDUserChapter.get(JDUserHelper.get.userId(), it.tag)
        }?.let {
            NetworkUtils.isConnected() && it.hasPurchase
        }?.let {
            if (it) VISIBLE else GONE
        } ?: GONE
    }
}
