/*
 * Extends the shared video player view with this app's controls: a watermark for logged-in users,
 * cache, share, catalogue and settings buttons in the options bar, and overlay panels for
 * catalogue, settings, rate, quality and subtitles that are built on first use and then reused.
 * Player callbacks drive the state. onPrepare clears the quality and subtitle data and rebinds
 * currentItem to the player's item. The two list callbacks then refill that data, and the show
 * methods need it before they open anything. A Realm change listener on the current item keeps the
 * cache button's text in step with its download state.
 */
package com.valneno.module.media.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.player.QSMediaSubtitleTrack
import com.open.qskit.media.player.QSMediaVideoQuality
import com.open.qskit.media.player.QSTXPlayer
import com.open.qskit.media.view.QSVideoHintLayout
import com.open.qskit.media.view.QSVideoSettingImageView
import com.open.qskit.media.view.QSVideoSettingTextView
import com.open.qskit.media.view.QSVideoView
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.realm.RealmChangeListener

class JDVideoView : QSVideoView {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    private var cacheButton: TextView? = null
    private var shareButton: TextView? = null
    private var catalogueButton: TextView? = null
    private var settingButton: ImageView? = null

    /**
     * Passed as is, null included, to the catalogue panel's initCourseId each time that panel
     * opens.
     */
    var courseId: String? = null

    /**
     * The setter re-checks the share button, so data assigned after construction still shows the
     * button at once in portrait.
     */
    var shareData: ShareData? = null
        set(value) {
            field = value
            changeShareButtonVisible()
        }

    /**
     * These four are reset to null in onPrepare and refilled by onPlayerVideoQualityList and
     * onPlayerSubtitleTrackList. While they are null, showQualityView and showSubtitleTrackView
     * return without opening anything.
     */
    private var qualities: List<QSMediaVideoQuality>? = null
    private var quality: QSMediaVideoQuality? = null
    private var subtitleTrackList: List<QSMediaSubtitleTrack>? = null
    private var subtitleTrackSelected: QSMediaSubtitleTrack? = null

    private val hintView: QSVideoHintLayout by lazy {
        QSVideoHintLayout(context).apply {
            this@JDVideoView.normalUILayout.addView(
                this,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                ),
            )
        }
    }

    /**
     * Only refreshes the cache button text. It is registered in changeDownLoadUI and removed when
     * onPrepare runs or when the view detaches from a finishing activity.
     */
    private val currentMediaListener = RealmChangeListener<QSMediaItem> {
        setCacheBtnStatus()
    }

    /**
     * Starts from QSMedia.currentItem in init, then follows player.currentItem on each onPrepare.
     */
    private var currentItem: QSMediaItem? = null

    private var catalogueView: JDVideoCatalogueView? = null
    private var settingView: JDVideoSettingsView? = null
    private var rateView: JDVideoRateView? = null
    private var qualityView: JDVideoQualityView? = null
    private var subtitleTrackView: JDVideoSubtitleTrackView? = null

    /**
     * addOptions must run before changeUserPermissionUI and changeDownLoadUI. Both read
     * cacheButton, which stays null until addOptions creates it, so in any other order their
     * null-safe calls would do nothing.
     */
    init {
        currentItem = QSMedia.currentItem

        addPortraitView(JDVideoControlPortraitView(context))
        addLandscapeView(JDVideoControlLandscapeView(context))

        addOptions()

        changeUserPermissionUI()
        changeDownLoadUI()
        currentUserFilter(JDUserHelper.get.userFilter())
    }

    private fun addOptions() {
        // Adding at index 0 makes the watermark the first child of normalUILayout, so it is drawn
        // beneath the controls added later.
        if (JDUserHelper.get.isLogin()) {
            // Watermark showing the app name followed by the logged-in user's id
            val userId = JDUserHelper.get.userId()
            val watermarkView = JDVideoWatermarkView(context)
            watermarkView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                this.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            watermarkView.setMarkText("${com.blankj.utilcode.util.StringUtils.getString(R.string.app_name)}$userId")
            watermarkView.start()
            normalUILayout.addView(watermarkView, 0)
        }

        // When the layout has no options container, no buttons are created. All four button fields
        // then stay null, and every later visibility or text update on them is skipped.
        val options: QMUIFloatLayout? = findViewById(R.id.qs_video_control_options)
        if (options != null) {
            // Starts GONE. changeUserPermissionUI shows it only for a purchased chapter.
            QSVideoSettingTextView(context).apply {
                setText(R.string.jd_course_cache)
                setOnClickListener {
                    JDTrackPlayerOperation.track(context as JDBaseActivity, "缓存", true)
                    JDMediaHelper.downloadClick(context as Activity, currentItem)
                    // Refreshes the label right after the download call instead of waiting for the
                    // Realm listener to report the change.
                    setCacheBtnStatus()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                options.addView(this)
                visibility = GONE
                cacheButton = this
            }
            // Starts GONE. changeShareButtonVisible decides when it appears.
            QSVideoSettingTextView(context).apply {
                setText(R.string.jd_course_share)
                setOnClickListener {
                    JDShareDialog.showDialog(context, shareData)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                options.addView(this)
                visibility = GONE
                shareButton = this
            }
            // Stays visible at creation. onOrientationChanged hides it in portrait and shows it in
            // landscape.
            QSVideoSettingTextView(context).apply {
                setText(R.string.jd_course_catalogue)
                setOnClickListener {
                    var catalogueView = catalogueView
                    if (catalogueView == null) {
                        catalogueView = JDVideoCatalogueView(context)
                        this@JDVideoView.catalogueView = catalogueView
                    }
                    // The button always passes true here. showCatalogueView instead passes the
                    // inverse of its download flag.
                    catalogueView.initCourseId(this@JDVideoView, courseId, true)
                    catalogueView.show(this@JDVideoView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                options.addView(this)
                catalogueButton = this
            }
            QSVideoSettingImageView(context).apply {
                setImageResource(R.drawable.jd_media_video_settings)
                setOnClickListener {
                    var settingView = settingView
                    if (settingView == null) {
                        settingView = JDVideoSettingsView(context)
                        this@JDVideoView.settingView = settingView
                    }
                    settingView.show(this@JDVideoView)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                options.addView(this)
                settingButton = this
            }
        }
    }

    /**
     * Builds the catalogue panel on first call and reuses it later. For example, download = true
     * gives initCourseId(this, courseId, false) and then changeType(true) before showing. download
     * = false gives initCourseId(..., true) and changeType(false).
     */
    fun showCatalogueView(download: Boolean) {
        var catalogueView = catalogueView
        if (catalogueView == null) {
            catalogueView = JDVideoCatalogueView(context)
            this.catalogueView = catalogueView
        }
        catalogueView.initCourseId(this, courseId, !download)
        catalogueView.changeType(download)
        catalogueView.show(this)
    }

    fun showSettingView() {
        var settingView = settingView
        if (settingView == null) {
            settingView = JDVideoSettingsView(context)
            this.settingView = settingView
        }
        settingView.show(this)
    }

    fun showRateView() {
        var rateView = rateView
        if (rateView == null) {
            rateView = JDVideoRateView(context)
            this.rateView = rateView
        }
        rateView.show(this)
    }

    fun hideQualityView() {
        qualityView?.hide()
    }

    /**
     * Needs both the list and the selected quality from onPlayerVideoQualityList, and silently
     * does nothing before that callback. The change listener is attached only once, when the panel
     * is built. Later calls only push fresh data into the existing panel.
     */
    fun showQualityView() {
        val data = qualities ?: return
        val selected = quality ?: return
        var qualityView = qualityView
        if (qualityView == null) {
            qualityView = JDVideoQualityView(context)
            // On a pick, the stored selection, the landscape control's quality display and the
            // playback quality are all updated. The switch goes through QSMedia.player, not this
            // view's player field.
            qualityView.onQualityChangedListener = { newQuality ->
                quality = newQuality
                (controlLandscapeView as? JDVideoControlLandscapeView)?.changeVideoQuality(newQuality)
                QSMedia.player.switchVideoQuality(newQuality)
            }
            this@JDVideoView.qualityView = qualityView
        }
        qualityView.setData(data, selected)
        qualityView.show(this)
    }

    private fun hideSubtitleTrackView() {
        subtitleTrackView?.hide()
    }

    /**
     * Requires a player and a subtitle list. The player is cast to QSTXPlayer and handed to the
     * panel only when the panel is first built. Later calls only refresh the list and the current
     * selection.
     */
    fun showSubtitleTrackView() {
        val player = this.player ?: return
        val data = subtitleTrackList ?: return
        var subtitleTrackView = subtitleTrackView
        if (subtitleTrackView == null) {
            subtitleTrackView = JDVideoSubtitleTrackView(context, player as QSTXPlayer)
            this@JDVideoView.subtitleTrackView = subtitleTrackView
        }
        subtitleTrackView.setData(data, subtitleTrackSelected)
        subtitleTrackView.show(this)
    }

    private fun changeShareButtonVisible() {
        // Shown only when share data is set and the view is in portrait. A change in either
        // triggers this check.
        shareButton?.visibility = if (shareData != null && isPortrait) VISIBLE else GONE
    }

    /**
     * The base gesture handling runs first, and then the event is tracked.
     */
    override fun onDisplayBrightness() {
        super.onDisplayBrightness()
        JDTrackPlayerOperation.trackVideo(context, "横屏-手势调整亮度")
    }

    override fun onDisplayVolume() {
        super.onDisplayVolume()
        JDTrackPlayerOperation.trackVideo(context, "横屏-手势调整音量")
    }

    /**
     * The event is tracked with a label that depends on full screen, before any panel is touched.
     */
    override fun back() {
        if (mode == Mode.FullScreen) {
            JDTrackPlayerOperation.trackVideo(context, "横屏-返回")
        } else {
            JDTrackPlayerOperation.trackVideo(context, "竖屏-返回")
        }

        // Each panel's hide() is called in order, and a false result ends the back handling. A
        // panel that was never built yields null, which is not false, so the chain moves on.
        if (catalogueView?.hide() == false) {
            return
        }
        if (settingView?.hide() == false) {
            return
        }
        if (rateView?.hide() == false) {
            return
        }
        if (qualityView?.hide() == false) {
            return
        }
        if (subtitleTrackView?.hide() == false) {
            return
        }
        (controlLandscapeView as? JDVideoControlLandscapeView)?.run {
            if (this.isLock()) {
                return
            }
        }
        super.back()
    }

    /**
     * The base class handles the click first. Previous, next (two ids) and zoom are then tracked,
     * and any other id is only passed to the click tracker.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.qs_video_control_previous -> JDTrackPlayerOperation.track(context as JDBaseActivity, "上一个", true)
            R.id.qs_video_control_next, R.id.qs_video_control_center_next -> JDTrackPlayerOperation.track(context as JDBaseActivity, "下一个", true)
            R.id.qs_video_control_zoom -> JDTrackPlayerOperation.track(context as JDBaseActivity, "全屏", true)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun hideControlZoom() {
        findViewById<View>(R.id.qs_video_control_zoom).visibility = View.GONE
    }

    /**
     * The branch order matters. No item or no download record gives the plain cache label. A
     * finished download is checked before the in-progress states. While downloading, the label is
     * the item's progress converted with toMB. Any state none of the checks match falls back to
     * the plain label.
     */
    private fun setCacheBtnStatus() {
        cacheButton?.text = if (currentItem == null || JDMediaHelper.isDownloadNull(currentItem!!)) {
            StringUtils.getString(R.string.jd_course_cache)
        } else if (JDMediaHelper.isDownloaded(currentItem!!)) {
            StringUtils.getString(R.string.jd_course_cached)
        } else if (currentItem!!.isDownloading()) {
            currentItem!!.progress.toMB()
        } else if (currentItem!!.isDownloadPause()) {
            StringUtils.getString(R.string.jd_course_cache_pause)
        } else if (currentItem!!.isDownloadFail()) {
            StringUtils.getString(R.string.jd_course_cache_fail)
        } else if (currentItem!!.isDownloadQueued()) {
            StringUtils.getString(R.string.jd_course_cache_queue)
        } else {
            StringUtils.getString(R.string.jd_course_cache)
        }
    }

    /**
     * Listeners are removed from the previous item while currentItem still points at it. The
     * cached lists are cleared before super.onPrepare, so any list values the base class reports
     * during that call are kept.
     */
    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        currentItem?.removeAllChangeListeners()
        qualities = null
        quality = null
        subtitleTrackList = null
        subtitleTrackSelected = null
        super.onPrepare(player, play, downloaded, net)
        currentItem = player.currentItem
        changeUserPermissionUI()
        changeDownLoadUI()
        // Closes the quality and subtitle panels so they do not keep showing options from the
        // previous item.
        hideQualityView()
        hideSubtitleTrackView()
    }

    override fun onPlayerVideoQualityList(qualities: List<QSMediaVideoQuality>, quality: QSMediaVideoQuality) {
        super.onPlayerVideoQualityList(qualities, quality)
        this.qualities = qualities
        this.quality = quality
    }

    override fun onPlayerSubtitleTrackList(list: MutableList<QSMediaSubtitleTrack>, selected: QSMediaSubtitleTrack) {
        super.onPlayerSubtitleTrackList(list, selected)
        subtitleTrackList = list
        subtitleTrackSelected = selected
    }

    /**
     * Closes the rate panel and re-checks the share button on every rotation. The catalogue and
     * settings buttons are shown only in landscape.
     */
    override fun onOrientationChanged(isPortrait: Boolean) {
        super.onOrientationChanged(isPortrait)

        rateView?.hide()
        changeShareButtonVisible()
        if (isPortrait) {
            catalogueButton?.visibility = GONE
            settingButton?.visibility = GONE
        } else {
            catalogueButton?.visibility = VISIBLE
            settingButton?.visibility = VISIBLE
        }
    }

    /**
     * The item and its listeners are released only when the activity is finishing. A detach
     * without finishing leaves the listener attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val activity = context as Activity
        if (activity.isFinishing) {
            currentItem?.removeAllChangeListeners()
            currentItem = null
        }
    }

    private fun changeUserPermissionUI() {
        // This reads QSMedia.currentItem, not the currentItem field, so it can differ from
        // the item the listener is bound to. With no item or no purchase the cache button is
        // hidden.
        val item = QSMedia.currentItem
        val userChapter = if (item == null) {
            null
        } else {
            // The purchase record is looked up by the current user id and the item's tag. A
            // missing record counts as not purchased.
            JDUserChapter.get(JDUserHelper.get.userId(), item.tag)
        }
        cacheButton?.visibility = if (userChapter?.hasPurchase == true) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * The listener is registered only while the cache button is visible. A hidden button therefore
     * gets no download updates, and its label is not refreshed.
     */
    private fun changeDownLoadUI() {
        if (cacheButton?.visibility == VISIBLE) {
            currentItem?.addChangeListener(currentMediaListener)
            setCacheBtnStatus()
        }
    }

    /**
     * Offers to open the system picture-in-picture setting. Confirming dismisses the dialog and
     * opens the settings page, while cancelling only dismisses it.
     */
    override fun onEnterPictureInPictureNotPermission() {
        super.onEnterPictureInPictureNotPermission()
        JDCenterDialogBuilder(context).setTitle("画中画功能需要在应用设置中开启画中画权限，是否前往开启权限？")
            .setCancelBtn("否") { it.dismiss() }
            .setConfirmBtn("是") {
                it.dismiss()
                QSMediaPIPHelper.startAppPictureInPictureSetting(context)
            }.build().show()
    }
}
