/*
 * Runs a full-screen audio player screen on top of the shared QSMedia player. onViewCreated takes
 * the player's current item, wires the controls to QSMedia calls and registers the activity as a
 * player listener. The onPrepare, onStatusChanged, onPlayerSeek and onRateChanged callbacks then
 * repaint the cover, title, seek bar and speed. currentItem is the shared state: onPrepare swaps
 * it and re-runs the permission check, which shows the download control only for purchased
 * chapters and subscribes to Realm changes on the item so download status repaints. onDestroy
 * removes the listeners again.
 */
package com.valneno.module.media.audio

import android.view.View
import android.widget.SeekBar

import androidx.core.view.isVisible

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.media.audio.dialog.JDAudioListDialog
import com.valneno.module.media.audio.dialog.JDAudioRateDialog
import com.valneno.module.media.audio.dialog.JDMediaAudioTimeDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.databinding.JdMediaActivityAudioBinding
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.main.media.audio.view.MyBlurTransformation
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.toDuration
import com.open.qskit.extension.toMB
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.kotlin.onClick

import io.realm.RealmChangeListener

class JDMediaAudioActivity : JDBaseActivity(), QSMediaPlayer.Listener, QSScreenAutoTrackerDefault2 {

    /**
     * Item shown on screen. It starts as QSMedia.currentItem and is replaced in onPrepare. While
     * it is null, the detail and download clicks do nothing and refreshInfo only updates the speed
     * label.
     */
    private var currentItem: QSMediaItem? = null
    /**
     * True between touch start and release on the seek bar, so onPlayerSeek does not move the
     * thumb under the user's finger.
     */
    private var isTracking = false
    private val binding: JdMediaActivityAudioBinding by lazyCreateBinding()
    /**
     * Registered on the current item by changeUserPermissionUI, and only when the download control
     * is visible.
     */
    private val currentItemRealmListener = RealmChangeListener<QSMediaItem> {
        // 下载信息变化
        refreshDownload()
    }

    override fun getTrackPageId() = "media_audio"
    override fun getTrackPageName() = "音频播放页"
    override fun getTrackPageUrl() = "/media/audio"
    override fun getTrackPageItemType() = "media"
    override fun getSkinConfigCls() = QSCommonSkinConfig::class.java
    override fun hasTopBar() = false
    override fun onViewCreated(
        rootView: View
    ) {
        super.onViewCreated(rootView)
        currentItem = QSMedia.currentItem
        // back
        binding.backView.onClick {
            dismiss()
        }
        // detail
        binding.detailView.onClick {
            currentItem?.apply {
                QSRouters.build(this@JDMediaAudioActivity).navigation("/learn/contents/$tag")
            }
        }
        // progress
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Keeps the elapsed label in step with the thumb while dragging; programmatic progress
            // changes from onPlayerSeek also pass through here.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.seekStartView.text = progress.toDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The player is sought once on release rather than on every progress change during
                // the drag.
                QSMedia.seek(binding.seekView.progress.toLong())
                isTracking = false
            }
        })
        // options
        binding.optionToggleView.onClick {
            QSMedia.toggle()
        }
        binding.optionPreviousView.onClick {
            JDTrackPlayerOperation.track(
                this@JDMediaAudioActivity,
                "\u4e0a\u4e00\u4e2a",
                false
            )
            QSMedia.previous()
        }
        binding.optionNextView.onClick {
            JDTrackPlayerOperation.track(
                this@JDMediaAudioActivity,
                "\u4e0b\u4e00\u4e2a",
                false
            )
            QSMedia.next()
        }
        binding.optionRewindView.onClick {
            // 15000 matches the 15-second toast string that follows; forward uses the same step.
            QSMedia.rewind(15000)
            QSToastUtil.show(R.string.audio_rewind_15s)
        }
        binding.optionForwardView.onClick {
            QSMedia.forward(15000)
            QSToastUtil.show(R.string.audio_forward_15s)
        }
        // speed
        binding.speedView.onClick {
            JDAudioRateDialog(this@JDMediaAudioActivity).show()
        }
        // list
        binding.listView.onClick {
            // The list dialog gets the download control's visibility, which reflects whether the
            // user has purchase access to this item.
            JDAudioListDialog(this@JDMediaAudioActivity).setShowDownloadView(
                binding.downloadView.isVisible
            ).show()
        }
        // download
        binding.downloadView.onClick {
            // 缓存
            JDTrackPlayerOperation.track(
                this@JDMediaAudioActivity,
                "缓存", false
            )
            val play = this@JDMediaAudioActivity.currentItem ?: return@onClick
            // With no download record yet, a download starts for the current user's filter;
            // otherwise the download management screen opens with argument 1.
            if (JDMediaHelper.isDownloadNull(play)) {
                val userFilter = JDUserHelper.get.userFilter()
                QSMediaDownloadHelper.startDownload(play, userFilter)
            } else {
                JDMediaDownloadActivity.start(this@JDMediaAudioActivity, 1)
            }
        }
        // clock
        binding.clockView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "timing")
            JDMediaAudioTimeDialog(this@JDMediaAudioActivity).show()
        }
        // user permission
        changeUserPermissionUI()

        // Matched by removeListener in onDestroy; the timer observer is tied to this activity's
        // lifecycle.
        QSMedia.addListener(this)
        QSMedia.timerLiveData.observe(this) {
            refreshTimerUI()
        }
    }

    private fun refreshTimerUI() {
        // A timerType of 0 shows the plain clock icon and hides the countdown; any other value
        // shows the remaining timer formatted as a duration.
        if (QSMedia.timerType == 0) {
            binding.clockImageView.setImageResource(R.drawable.jd_media_audio_clock)
            binding.clockTextView.isVisible = false
        } else {
            binding.clockImageView.setImageResource(R.drawable.jd_media_audio_clock_time)
            binding.clockTextView.isVisible = true
            binding.clockTextView.text = QSMedia.timer.toDuration()
        }

    }

    override fun onResume() {
        super.onResume()
        // Repaints from the player's state on every return to the foreground.
        refreshInfo()
        currentItem?.apply {
            // The current position is passed as both progress and buffered, so the secondary bar
            // equals the playback position until the player's next seek callback.
            onPlayerSeek(current, current, duration)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every Realm listener on the item, including currentItemRealmListener.
        currentItem?.removeAllChangeListeners()
        QSMedia.removeListener(this)
    }

    override fun getDragDirection(
        swipeBackLayout: SwipeBackLayout,
        viewMoveAction: SwipeBackLayout.ViewMoveAction,
        downX: Float,
        downY: Float,
        dx: Float,
        dy: Float,
        slopTouch: Float
    ): Int {
        // vertical drag starting in the upper part of the screen
        if (dy > dx && dy >= slopTouch && downY < 400.dp2px()) {
            return 3
        }
        return 0
    }

    private fun refreshInfo() {
        binding.speedTextView.text = "${QSMedia.rate}x"
        currentItem?.apply {
            binding.imageView.loadImage(cover.toThumbnailImageUrl(180), false)
            binding.backgroundView.loadImage(
                cover.toThumbnailImageUrl(180),
                false,
                transformations = arrayOf(
                    MyBlurTransformation(20.dp2px(), 3)
                )
            )
            binding.titleView.text = title
            binding.optionToggleView.setImageResource(
                if (QSMedia.isPlayed) {
                    R.drawable.jd_media_audio_pause
                } else {
                    R.drawable.jd_media_audio_play
                }
            )
            val isBuffering = QSMedia.isBuffering()
            // While the buffering view is hidden it is reset to frame 0, so it starts from that
            // frame when it is shown again.
            if (binding.optionBufferView.visibility != View.VISIBLE) {
                binding.optionBufferView.setFrame(0)
            }
            binding.optionBufferView.isVisible = isBuffering
        }
    }

    private fun refreshDownload() {
        // The default icon is set first and is replaced only in the downloaded branch, so every
        // other state keeps it.
        binding.downloadImageView.setImageResource(R.drawable.jd_media_audio_save)
        binding.downloadTextView.text = currentItem?.run {
            if (JDMediaHelper.isDownloadNull(this)) {
                StringUtils.getString(R.string.jd_media_download)
            } else {
                // Checks run in a fixed order: downloaded, downloading, paused, failed, queued.
                // The first match decides the label, and an unmatched state falls back to the
                // plain download text.
                if (JDMediaHelper.isDownloaded(this)) {
                    binding.downloadImageView.setImageResource(R.drawable.jd_media_audio_save_done)
                    StringUtils.getString(R.string.jd_media_downloaded)
                } else if (isDownloading()) {
                    // While downloading, the label shows the progress value formatted as
                    // megabytes.
                    progress.toMB()
                } else if (isDownloadPause()) {
                    StringUtils.getString(R.string.jd_media_download_pause)
                } else if (isDownloadFail()) {
                    StringUtils.getString(R.string.jd_media_download_fail)
                } else if (isDownloadQueued()) {
                    StringUtils.getString(R.string.jd_course_download_queue)
                } else {
                    StringUtils.getString(R.string.jd_media_download)
                }
            }
        } ?: StringUtils.getString(R.string.jd_media_download)
    }

    private fun changeUserPermissionUI() {
        binding.detailView.isVisible = JDDataCourse.isCourse(currentItem)
        // Access is false when there is no item, no chapter record for this user and tag, or
        // hasPurchase is null.
        val access = currentItem?.run {
            val userId = JDUserHelper.get.userId()
            val userChapter = JDUserChapter.get(userId, tag)
            userChapter?.hasPurchase
        } ?: false
        binding.downloadView.isVisible = access
        // The Realm listener is added only for items the user can download, so refreshDownload
        // never runs for a hidden control.
        if (binding.downloadView.isVisible) {
            currentItem?.addChangeListener(currentItemRealmListener)
            refreshDownload()
        }
    }

    override fun onRateChanged(player: QSMediaPlayer, rate: Float) {
        binding.speedTextView.text = "${rate}x"
    }

    override fun onStatusChanged(
        player: QSMediaPlayer,
        status: QSMediaPlayer.Status
    ) {
        refreshInfo()
    }

    override fun onPrepare(
        player: QSMediaPlayer,
        play: QSMediaPlayer.PlayMode,
        downloaded: Boolean,
        net: NetworkUtils.NetworkType
    ) {
        // Listeners come off the old item before it is swapped, so its later Realm changes no
        // longer repaint this screen.
        currentItem?.removeAllChangeListeners()
        currentItem = player.currentItem
        refreshInfo()
        changeUserPermissionUI()
    }

    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        // The maximum is reset on every callback, so a new item's duration takes effect as soon as
        // it is reported.
        binding.seekView.max = duration.toInt()
        if (!isTracking) {
            binding.seekView.progress = progress.toInt()
            binding.seekStartView.text = progress.toDuration()
        }
        // The buffered position is drawn as the secondary bar even during a drag, since only the
        // thumb is held by isTracking.
        binding.seekView.secondaryProgress = buffered.toInt()
        binding.seekEndView.text = duration.toDuration()
    }

    /**
     * When the player stops, this screen closes.
     */
    override fun onStop(player: QSMediaPlayer) {
        dismiss()
    }
}
