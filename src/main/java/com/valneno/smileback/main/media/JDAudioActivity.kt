/*
 * Full-screen audio player page that mirrors the shared QSMedia player and sends user actions back
 * to it. The activity adds itself as a player listener in onViewCreated and removes itself in
 * onDestroy. In between, player callbacks drive the UI: onPrepare, onStatusChanged, onSeek,
 * onBufferSeek, onRateChanged and onStop. currentItem is the item being shown. onPrepare replaces
 * it, first removing the Realm change listeners from the old item, and changeUserPermissionUI then
 * attaches a listener to the new one, which keeps the download label current. The isTracking flag
 * is shared by the seek bar listener and onSeek so that player ticks do not move the thumb while
 * the user is dragging it.
 */
package com.valneno.smileback.main.media

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.RequestOptions
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.net.JDXLClient
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.media.audio.view.MyBlurTransformation
import com.valneno.smileback.main.web.WebActivity
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.toDuration
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.kotlin.onClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.realm.RealmChangeListener
import kotlinx.android.synthetic.main.jd_activity_audio.*
import kotlin.math.abs

class JDAudioActivity : JDBaseActivity(), QSMediaPlayer.Listener, QSScreenAutoTrackerDefault {

    //当前播放
    private var currentItem: QSMediaItem? = null

    override fun onCreateViewId(): Int? {
        return R.layout.jd_activity_audio
    }

    /**
     * Created lazily, so the detector is only built on the first touch of the background.
     */
    private val dismissGesture: GestureDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Closes the page only on a mostly downward fling whose horizontal speed is under
                // 1000. For example, velocityY 2000 with velocityX 300 closes it, but velocityX
                // 1200 does not. Returning false leaves the event unconsumed.
                if (velocityY > 0 && velocityY > abs(velocityX) && abs(velocityX) < 1000) {
                    dismiss()
                }
                return false
            }

        })
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        currentItem = QSMedia.currentItem
        //音频背景布局
        jd_audio_background.isLongClickable = true
        // The detector's result is returned. When it is false, the long-clickable background's own
        // touch handling can still claim the down event, so the later move and up events needed to
        // detect a fling keep arriving.
        jd_audio_background.setOnTouchListener { _, event ->
            dismissGesture.onTouchEvent(event)
        }
        //返回
        jd_audio_back.onClick { dismiss() }
        //内容详情
        jd_audio_detail.onClick {
            // The item's tag is placed in the web path of the content detail page; nothing happens
            // when no item is loaded.
            currentItem?.let { WebActivity.showWeb(JDXLClient.getWebURL("/learn/contents/${it.tag}"), this) }
        }
        jd_audio_progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Shows the dragged position as text while dragging, in the same units that onSeek
                // uses for max and progress.
                jd_audio_start.text = progress.toDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // While this flag is true, onSeek leaves the thumb and start label alone.
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The player is told to seek only when the finger is lifted, not on every progress
                // change.
                QSMedia.seek(jd_audio_progress.progress.toLong())
                isTracking = false
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }

        })

        jd_audio_toggle.onClick { QSMedia.toggle() }
        jd_audio_previous.onClick {
            JDTrackPlayerOperation.track(this, "上一个", false)
            QSMedia.previous()
        }
        jd_audio_next.onClick {
            JDTrackPlayerOperation.track(this, "下一个", false)
            QSMedia.next()
        }
        jd_audio_rewind.onClick {
            // Jumps 15000 ms, matching the 15-second toast below; forward uses the same step.
            QSMedia.rewind(15000L)
            UIUtils.makeToast(this, R.string.audio_rewind_15s)
        }
        jd_audio_forward.onClick {
            QSMedia.forward(15000L)
            UIUtils.makeToast(this, R.string.audio_forward_15s)
        }
        jd_audio_rate.onClick { JDAudioRateDialog(this).show() }
        jd_audio_list.onClick {
            // The playlist dialog shows download controls only when the download button is
            // visible, which changeUserPermissionUI ties to the chapter being purchased.
            JDAudioListDialog(this).setShowDownloadView(jd_audio_download.visibility == View.VISIBLE).show()
        }
        jd_audio_download.onClick {
            // 神策追踪
            JDTrackPlayerOperation.track(this, "缓存", false)
            JDMediaHelper.downloadClick(this, currentItem)
        }
        // Called after currentItem is set above, so the purchase check and download listener apply
        // to the playing item.
        changeUserPermissionUI()
        QSMedia.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        refreshInfo()
        // Pushes the item's stored position and duration through onSeek, so the bar is correct
        // without waiting for a player tick.
        currentItem?.let { onSeek(QSMedia.player, it.current, it.current.toDuration(), it.duration, it.duration.toDuration()) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the Realm listener added in changeUserPermissionUI.
        currentItem?.removeAllChangeListeners()
        QSMedia.removeListener(this)
    }

    private fun refreshInfo() {
        jd_audio_rate_icon.text = "${QSMedia.rate}x"
        currentItem?.let { mediaItem ->
            val canToggle = QSMedia.canToggle
            val canControl = QSMedia.canControl
            // The background is the cover image, blurred and tinted with the mask color; the small
            // cover below it is unblurred.
            jd_audio_background.setImageURL(
                mediaItem.cover,
                RequestOptions.bitmapTransform(
                    MyBlurTransformation(
                        25,
                        3,
                        ContextCompat.getColor(this, R.color.jd_audio_mask_60_40434c)
                    )
                )
            )
            jd_audio_cover.setImageURL(mediaItem.cover)
            jd_audio_title.text = mediaItem.title
            jd_audio_next.isEnabled = canControl
            jd_audio_previous.isEnabled = canControl
            jd_audio_rewind.isEnabled = canToggle
            jd_audio_forward.isEnabled = canToggle
            jd_audio_progress.isEnabled = canToggle
            jd_audio_toggle.isSelected = QSMedia.isPlaying()
            // While buffering, the buffer indicator takes the place of the play/pause button.
            jd_audio_toggle.visibility = if (QSMedia.isBuffering()) View.GONE else View.VISIBLE
            jd_audio_buffer.visibility = if (QSMedia.isBuffering()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fires whenever the Realm-backed current item changes, for example as download progress
     * updates.
     */
    private val currentMediaListener = RealmChangeListener<QSMediaItem> { refreshDownload() }

    private fun refreshDownload() {
        jd_audio_download_title?.let {
            val item = currentItem
            // Cleared first, so only the downloaded state leaves the label selected.
            it.isSelected = false
            val text = if (item == null || JDMediaHelper.isDownloadNull(item)) {
                StringUtils.getString(R.string.jd_media_download)
            } else {
                if (JDMediaHelper.isDownloaded(item)) {
                    it.isSelected = true
                    StringUtils.getString(R.string.jd_media_downloaded)
                } else {
                    // Checked in this order; any state not listed falls back to the plain download
                    // text.
                    when {
                        // During a download the label shows the progress converted to MB.
                        item.isDownloading() -> item.progress.toMB()
                        item.isDownloadPause() -> StringUtils.getString(R.string.jd_media_download_pause)
                        item.isDownloadFail() -> StringUtils.getString(R.string.jd_media_download_fail)
                        item.isDownloadQueued() -> StringUtils.getString(R.string.jd_course_download_queue)
                        else -> StringUtils.getString(R.string.jd_media_download)
                    }
                }
            }
            it.text = text
        }
    }

    private fun changeUserPermissionUI() {
        // The detail link is shown only for items that JDDataCourse treats as courses.
        jd_audio_detail.visibility = if (JDDataCourse.isCourse(currentItem)) View.VISIBLE else View.GONE
        // Counts as not purchased when there is no item or no chapter record for the current user.
        val hasPurchase = currentItem?.let {
            val userId = AppContext.getInstance().currentUserId
            JDUserChapter.get(userId, it.tag)?.hasPurchase ?: false
        } ?: false
        jd_audio_download.visibility = if (hasPurchase) View.VISIBLE else View.GONE

        // The change listener is attached only for purchased items, so unpurchased items never
        // trigger refreshDownload.
        if (jd_audio_download.visibility == View.VISIBLE) {
            currentItem?.addChangeListener(currentMediaListener)
            refreshDownload()
        }
    }

    override fun onRateChanged(player: QSMediaPlayer, rate: Float) {
        jd_audio_rate_icon.text = "${rate}x"
    }

    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        refreshInfo()
    }

    override fun onPrepare(
        player: QSMediaPlayer,
        play: QSMediaPlayer.PlayMode,
        downloaded: Boolean,
        net: NetworkUtils.NetworkType
    ) {
        // Removes listeners from the outgoing item before replacing it, so stale updates cannot
        // relabel the new item.
        currentItem?.removeAllChangeListeners()
        currentItem = player.currentItem
        refreshInfo()
        changeUserPermissionUI()
    }

    private var isTracking: Boolean = false
    override fun onSeek(
        player: QSMediaPlayer,
        progress: Long,
        progressStr: String,
        duration: Long,
        durationStr: String
    ) {
        // Max is reset on every tick, so a duration that becomes known after playback starts still
        // rescales the bar.
        jd_audio_progress.max = duration.toInt()
        if (!isTracking) {
            jd_audio_progress.progress = progress.toInt()
            jd_audio_start.text = progressStr
        }
        jd_audio_end.text = durationStr
    }

    override fun onBufferSeek(player: QSMediaPlayer, buffer: Long) {
        // Buffered length is shown as the seek bar's secondary progress.
        jd_audio_progress.secondaryProgress = buffer.toInt()
    }

    override fun onStop(player: QSMediaPlayer) {
        // The page closes when playback stops.
        dismiss()
    }

    /**
     *  播放器页面属性
     */
    override fun getTrackPageId(): String {
        // The values below identify this page to the auto screen tracker.
        return "media_audio"
    }

    override fun getTrackPageItemType(): String {
        return "media"
    }

    override fun getTrackPageName(): String {
        return "音频播放页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/audio"
    }

    override fun getTrackPageUrl(): String {
        return "/media/audio"
    }
}
