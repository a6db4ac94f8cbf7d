/*
 * Extends the base video player view with options for the current course. At construction it draws
 * a user-id watermark for logged-in users and adds cache, share, catalogue and settings buttons to
 * the options bar. Orientation decides which buttons show. Purchase state shows or hides the cache
 * button. A Realm change listener on the current media item keeps the cache button's text in step
 * with its download state. Each time the player prepares a new item, the listener moves from the
 * old item to the new one.
 */
package com.valneno.smileback.main.media.video.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.toMB
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.view.QSVideoSettingImageView
import com.open.qskit.media.view.QSVideoSettingTextView
import com.open.qskit.media.view.QSVideoView
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.realm.RealmChangeListener

class JDVideoView : QSVideoView {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    private var cacheButton: TextView? = null
    private var catalogueButton: TextView? = null
    private var settingButton: ImageView? = null

    /**
     * Runs once from init. The watermark is added at child index 0, so it is drawn beneath every
     * other child. A width and height of -1 are match_parent, and constraints of 0 pin it to the
     * parent on all four sides. Its text is the app name followed directly by the user id.
     */
    private fun addOptions() {
        if (JDUserHelper.get.isLogin()) {
            val userId = JDUserHelper.get.userId()
            val watermarkView = JDVideoWatermarkView(context)
            val watermarkLayoutParams = ConstraintLayout.LayoutParams(-1, -1)
            watermarkLayoutParams.startToStart = 0
            watermarkLayoutParams.endToEnd = 0
            watermarkLayoutParams.topToTop = 0
            watermarkLayoutParams.bottomToBottom = 0
            watermarkView.layoutParams = watermarkLayoutParams
            watermarkView.setMarkText("${StringUtils.getString(R.string.app_name)}$userId")
            watermarkView.start()
            addView(watermarkView, 0)
        }

        // The options bar comes from the base view's layout. The buttons are only created if that
        // bar exists.
        val optionsView = findViewById<QMUIFloatLayout>(R.id.qs_video_control_options)
        if (optionsView != null) {
            // Starts hidden; changeUserPermissionUI later shows it only for purchased chapters. A
            // click refreshes the label right away, without waiting for the Realm listener.
            cacheButton = QSVideoSettingTextView(context).apply {
                setText(R.string.jd_course_cache)
                setOnClickListener {
                    JDTrackPlayerOperation.track(context as JDBaseActivity, "缓存", true)
                    JDMediaHelper.downloadClick(context as Activity, currentItem)
                    setCacheBtnStatus()
                }
            }
                    .also {
                        optionsView.addView(it)
                        it.visibility = View.GONE
                    }

            // Starts hidden; changeShareButtonVisible decides its visibility whenever shareData or
            // the orientation changes.
            shareButton = QSVideoSettingTextView(context).apply {
                setText(R.string.jd_course_share)
                setOnClickListener {
                    JDShareDialog.showDialog(context, shareData)
                }
            }
                    .also {
                        optionsView.addView(it)
                        it.visibility = View.GONE
                    }

            catalogueButton = QSVideoSettingTextView(context).apply {
                setText(R.string.jd_course_catalogue)
                // The catalogue panel is built on the first click and reused afterwards. courseId
                // is therefore read only when the panel is first built.
                setOnClickListener {
                    (catalogueView ?: JDVideoCatalogueView(context).apply {
                        initCourseId(courseId)
                        catalogueView = this
                    })
                            .show(this@JDVideoView)
                }
            }
                    .also { optionsView.addView(it) }

            settingButton = QSVideoSettingImageView(context).apply {
                setImageResource(R.drawable.jd_media_video_settings)
                // The settings panel is likewise created once and cached in settingView.
                setOnClickListener {
                    (settingView ?: JDVideoSettingsView(context)
                            .apply { settingView = this })
                            .show(this@JDVideoView)
                }
            }
                    .also { optionsView.addView(it) }
        }
    }


    var courseId: String? = null

    /**
     * Setting this re-evaluates the share button, so callers need not toggle visibility
     * themselves.
     */
    var shareData: ShareData? = null
        set(value) {
            field = value
            changeShareButtonVisible()
        }

    private lateinit var shareButton: TextView

    private fun changeShareButtonVisible() {
        shareButton.visibility = if (shareData != null && isOrientationPortrait) View.VISIBLE else View.GONE
    }

    private var catalogueView: JDVideoCatalogueView? = null

    private var settingView: JDVideoSettingsView? = null

    /**
     * A false from a panel's hide() ends the back handling here. A panel that was never created
     * (null) or a true result moves on to the next check, and finally to the base back behaviour.
     */
    override fun back() {
        if (catalogueView?.hide() == false) {
            return
        }

        if (settingView?.hide() == false) {
            return
        }

        super.back()
    }


    /**
     * The base click handling runs first. Zoom, previous and both next controls are then mapped to
     * a tracking label; the two next controls share one label. Other ids give null and skip that
     * tracking, but the Sensors click tracking runs for every view.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id: String? = when (v.id) {
            R.id.qs_video_control_zoom -> {
                "全屏"
            }
            R.id.qs_video_control_previous -> {
                "上一个"
            }
            R.id.qs_video_control_next,
            R.id.qs_video_control_center_next -> {
                "下一个"
            }
            else -> {
                null
            }
        }

        id?.let {
            JDTrackPlayerOperation.track(context as JDBaseActivity, it, true)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun hideControlZoom() {
        findViewById<View>(R.id.qs_video_control_zoom).visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onOrientationChanged()
    }

    /**
     * The order of checks matters: no item or no download record falls back to the plain cache
     * label. Downloaded is tested before downloading. While downloading, the label shows the
     * progress converted by toMB. Any state not matched also falls back to the plain label.
     */
    internal fun setCacheBtnStatus() {
        cacheButton?.apply {
            text = if (currentItem == null || JDMediaHelper.isDownloadNull(currentItem!!)) {
                StringUtils.getString(R.string.jd_course_cache)
            } else {
                if (JDMediaHelper.isDownloaded(currentItem!!)) {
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
        }
    }


    /**
     * Listeners are removed from the outgoing item before currentItem is replaced. Otherwise the
     * old item would keep rewriting the cache label. The two calls after that must stay in this
     * order, because changeDownLoadUI checks the visibility that changeUserPermissionUI sets.
     */
    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        currentItem?.removeAllChangeListeners()
        super.onPrepare(player, play, downloaded, net)
        currentItem = player.currentItem
        changeUserPermissionUI()
        changeDownLoadUI()
    }

    /**
     * Seeded from the global current item, so the cache label can be set up before the first
     * onPrepare.
     */
    private var currentItem: QSMediaItem? = QSMedia.getCurrentItem()

    /**
     * Read fresh from the resources on each access, so it reflects the configuration in force at
     * the time of the call.
     */
    private val isOrientationPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * In portrait, catalogue and settings are hidden and only share may show. In landscape,
     * catalogue and settings are shown and share is always hidden.
     */
    private fun onOrientationChanged() {
        changeShareButtonVisible()
        if (isOrientationPortrait) {
            catalogueButton?.isVisible = false
            settingButton?.isVisible = false
        } else {
            catalogueButton?.isVisible = true
            settingButton?.isVisible = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are cleared only when the activity is finishing. A detach while it keeps
        // running leaves the item and its listener in place.
        if ((context as Activity).isFinishing) {
            currentItem?.removeAllChangeListeners()
            currentItem = null
        }
    }

    /**
     * Reads the global current item rather than the currentItem field. A missing item or a missing
     * chapter record for the current user and the item's tag counts as not purchased and hides the
     * cache button.
     */
    private fun changeUserPermissionUI() {
        val item = QSMedia.getCurrentItem()
        val hasPermission: Boolean
        hasPermission = if (item != null) {
            val userChapter = JDUserChapter.get(AppContext.getInstance().currentUserId, item.tag)
            if (userChapter != null) {
                userChapter.hasPurchase
            } else false
        } else false
        cacheButton?.isVisible = hasPermission
    }

    private fun changeDownLoadUI() {
        // Items without a visible cache button get no listener, so no label updates are tracked
        // for them.
        if (cacheButton?.visibility != View.VISIBLE) return
        currentItem?.addChangeListener(currentMediaListener)
        setCacheBtnStatus()
    }


    /**
     * The change argument is not used; every change to the item just recomputes the label from
     * currentItem.
     */
    private val currentMediaListener: RealmChangeListener<QSMediaItem> = RealmChangeListener { t ->
        setCacheBtnStatus()
    }

    // Placed last so every property above is initialized before it runs.
    init {
        // The order matters: the buttons must exist before their visibility is set, and permission
        // must be decided before the listener is attached.
        addOptions()
        onOrientationChanged()
        changeUserPermissionUI()
        changeDownLoadUI()
    }
}
