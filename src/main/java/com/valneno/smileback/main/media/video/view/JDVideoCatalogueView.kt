/*
 * Shows a course's chapters as a sectioned catalogue over the video player, and offers a selection
 * mode for downloading several chapters at once. initCourseId walks the course's catalogue tree
 * through convert, which keeps only chapters that appear in the current play list, and hands the
 * flat row list to the adapter. While attached, the view listens to QSMedia and refreshes its rows
 * on attach and on every prepare. isOnSelection, the adapter's selection flag and the editor bar
 * are kept in step by setOnSelection, which the hide animation also resets.
 */
package com.valneno.smileback.main.media.video.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.valneno.smileback.R
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataCatalogue
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.data.JDUserChapter
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.realm.Realm

class JDVideoCatalogueView constructor(context: Context, attrs: AttributeSet? = null) :
    QSBaseVideoUILayout(context, attrs),
    QSMediaPlayer.Listener {

    /**
     * When false, the download entry enters selection mode; when true, the same entry downloads
     * the chosen rows.
     */
    private var isOnSelection = false

    /**
     * The lambda handed to the adapter closes this overlay whenever the adapter invokes it.
     */
    internal val adapter: JDVideoCatalogueAdapter = JDVideoCatalogueAdapter {
        hide()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_media_widget_video_catalogue, this)

        adapter.bindToRecyclerView(findViewById(R.id.video_catalogue_list_view))
        setOnClickListener {
            hide()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Purchase is checked once, at construction, against the item playing at that moment; a
        // missing item or user-chapter record counts as not purchased and hides the download
        // entry.
        val currentItem = QSMedia.currentItem
        val hasPurchase = if (currentItem != null) {
            val currentUserId = AppContext.getInstance().currentUserId
            JDUserChapter.get(currentUserId, currentItem.tag)?.hasPurchase ?: false
        } else {
            false
        }

        findViewById<LinearLayout>(R.id.video_catalogue_download_layout).visibility = if (hasPurchase) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.video_catalogue_download_layout).setOnClickListener {
            JDTrackPlayerOperation.track(context as JDBaseActivity, "批量缓存", true)

            // In selection mode with nothing chosen, only a hint toast appears and the mode stays
            // active.
            if (isOnSelection) {
                if (adapter.selectList.isNotEmpty()) {
                    downloadAllChosen()
                } else {
                    UIUtils.makeToast(context, R.string.jd_media_downloading_chosen_empty_hint)
                }
            } else {
                setOnSelection(true)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Shared by the icon and its label so that tapping either flips the select-all icon and
        // asks the adapter to select or clear all rows.
        val listener = OnClickListener {
            val allTag = findViewById<AppCompatImageView>(R.id.iv_video_catalogue_choice_all_tag)
            allTag.isSelected = !findViewById<AppCompatImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected
            adapter.chosenAllOrCancel()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<AppCompatImageView>(R.id.iv_video_catalogue_choice_all_tag).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.tv_video_catalogue_choice_all).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.tv_video_catalogue_choice_cancel).setOnClickListener {
            setOnSelection(false)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The adapter reports whether every row is chosen, so picking rows one by one keeps the
        // select-all icon accurate.
        adapter.chosenListener = {
            findViewById<AppCompatImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected = it
        }
    }

    /**
     * The select-all icon is cleared both on entering and on leaving, so a new selection session
     * never starts with it marked.
     */
    private fun setOnSelection(value: Boolean) {
        isOnSelection = value
        findViewById<ConstraintLayout>(R.id.video_download_editor).visibility = if (value) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected = false
        adapter.isOnSelection = value
    }

    /**
     * A null or unknown course id gives a null catalogue list, so the adapter receives an empty
     * list; the realm opened by use is closed once convert returns.
     */
    fun initCourseId(courseId: String?) {
        val course = JDDataCourse.get(courseId)
        JDDatabase.query().use { realm ->
            adapter.setNewData(convert(course?.catalogueList, QSMedia.currentList, realm, 0))
        }
    }

    /**
     * Each row's first constructor argument is the row kind chosen here: 1 goes before each
     * top-level section except the first in source order, 2 marks a top-level section, 3 a nested
     * section and 4 a chapter, and level counts the nesting depth.
     */
    fun convert(source: List<JDDataCatalogue>?, items: List<QSMediaItem>?, realm: Realm, level: Int): List<JDVideoCatalogue> {
        val list = ArrayList<JDVideoCatalogue>()
        val currentUserId = AppContext.getInstance().currentUserId
        source?.forEachIndexed { index, catalogue ->
            if (catalogue.type == JDDataCatalogue.Type.Catalogue.ordinal) {
                val result = convert(catalogue.children, items, realm, level + 1)
                // Sections without any shown chapter underneath are dropped with their header. For
                // top-level [A empty, B with one chapter], A adds nothing and B, at index 1,
                // yields kinds 1, 2, 4.
                if (result.isNotEmpty()) {
                    if (level == 0 && index != 0) {
                        list.add(JDVideoCatalogue(1))
                    }
                    if (level == 0) {
                        list.add(JDVideoCatalogue(2, catalogue))
                    } else {
                        list.add(JDVideoCatalogue(3, catalogue))
                    }
                    list.addAll(result)
                }
            } else if (catalogue.chapter != null) {
                val chapter = catalogue.chapter
                // Null when there is no play list, -1 when the chapter is not in it; both make
                // canPlay false.
                val playIndex = items?.indexOfFirst { it.tag == chapter?.id }
                // Only non-rich chapters that are present in the current play list are shown
                val canPlay = (chapter?.type != JDDataChapter.Type.Rich.ordinal && playIndex != null && playIndex >= 0)
                if (canPlay) {
                    list.add(JDVideoCatalogue(4, null, chapter))
                }
            }
        }
        return list
    }

    /**
     * The overlay closes on any configuration change, such as rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        hide()
    }

    override fun onShow(parent: ViewGroup) {
        val recycler = findViewById<RecyclerView>(R.id.video_catalogue_list_view)
        // Posted so the scroll runs after the list has laid out its rows; it stops at the first
        // row whose chapter media id matches the playing item.
        recycler.post {
            adapter.data.forEachIndexed { index, catalogue ->
                if (QSMedia.currentItem?.id == JDDataChapter.getMediaId(catalogue.chapter?.id)) {
                    recycler.scrollToPosition(index)
                    return@post
                }
            }
        }

        // The panel starts transparent and shifted right by half the parent's width, then slides
        // back into place over 200 ms.
        findViewById<ConstraintLayout>(R.id.video_catalogue_layout).alpha = 0f
        findViewById<ConstraintLayout>(R.id.video_catalogue_layout).translationX = parent.measuredWidth / 2f
        val animate = findViewById<ConstraintLayout>(R.id.video_catalogue_layout).animate()
        animate.duration = 200
        animate
                .alpha(1f)
                .translationX(0f)
                .start()
    }

    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        val animate = findViewById<ConstraintLayout>(R.id.video_catalogue_layout).animate()
        animate.duration = 200
        // Selection mode is reset and hideResult is called only after the slide-out finishes, so
        // every close leaves the view out of selection mode.
        animate
                .alpha(0f)
                .translationX(parent.measuredWidth / 2f)
                .withEndAction {
                    setOnSelection(false)
                    hideResult()
                }
                .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal on detach; the refresh covers playback changes that happened while
        // detached.
        QSMedia.addListener(this)

        adapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.removeListener(this)
    }

    override fun onPrepare(player: QSMediaPlayer, play: QSMediaPlayer.PlayMode, downloaded: Boolean, net: NetworkUtils.NetworkType) {
        super.onPrepare(player, play, downloaded, net)

        // Rebinding on every prepare lets the rows reflect the item the player is now preparing.
        adapter.notifyDataSetChanged()
    }

    private fun downloadAllChosen() {
        val selectList = adapter.selectList
        val list = ArrayList<QSMediaItem>()
        // Rows whose media item lookup returns null are skipped without notice, so the download
        // list can be shorter than the selection.
        selectList.forEach {
            QSMediaItem.get(JDDataChapter.getMediaId(it.chapter?.id))?.let { item -> list.add(item) }
        }

        val currentUserFilter = AppContext.getInstance().currentUserFilter
        QSMediaDownloadHelper.startDownload(list, currentUserFilter, context) {
            UIUtils.makeToast(context, R.string.jd_course_start_cached)
        }
        // Selection mode ends right away, without waiting for the start callback and its toast.
        setOnSelection(false)
    }
}
