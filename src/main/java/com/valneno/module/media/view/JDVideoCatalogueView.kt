/*
 * Shows a slide-in chapter catalogue over a video player, where the user can jump to a chapter or
 * select chapters for batch download. initCourseId loads the course's catalogue tree from the
 * database and flattens it with the recursive convert into typed rows for the adapter. changeType
 * switches the adapter into selection mode and works out which chapters can still be downloaded.
 * Select-all, single choices and the download button all share the adapter's selectList and
 * totalCanDownloadList, and refreshSelectUI redraws the tag, button colour and badge from them.
 * initCourseId must run first, because catalogueList and videoView stay null until then.
 */
package com.valneno.module.media.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.valneno.module.course.chapter.view.JDChapterCatalogueFootView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.course.detail.view.JDCenterLayoutManager
import com.open.qskit.extension.onClick
import com.open.qskit.media.QSMedia
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.view.QSBaseVideoUILayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.realm.Realm

/**
 * While attached, the view is also a QSMedia player listener, so it can refresh its rows on
 * playback events.
 */
class JDVideoCatalogueView : QSBaseVideoUILayout, QSMediaPlayer.Listener {

    /**
     * Set only by initCourseId. If it is still null, choosing a chapter just hides the overlay and
     * prepares nothing.
     */
    private var videoView: com.valneno.module.media.view.JDVideoView? = null
    private var courseId: String? = null
    /**
     * The first callback prepares the course video with the callback's argument and then hides the
     * overlay. The second callback only hides it.
     */
    val adapter =
        com.valneno.module.media.view.JDVideoCatalogueAdapter({
            videoView?.let { videoView ->
                JDMediaHelper.prepareCourseVideo(videoView, courseId, it)
            }
            hide()
        }, {
            hide()
        })
    /**
     * This is the flattened row list from the last initCourseId. While it is null,
     * refreshDownloadStatus marks nothing and the downloading badge counts zero.
     */
    private var catalogueList: MutableList<com.valneno.module.media.view.JDVideoCatalogue>? =
        null

    constructor(
        context: android.content.Context,
        attrs: android.util.AttributeSet? = null
    ) : super(context, attrs) {
        // The layout is inflated with this view as root, so the findViewById calls below resolve
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.jd_media_widget_video_catalogue, this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_catalogue_list_view).run {
            layoutManager = JDCenterLayoutManager(context)
            // The label is needed here because inside run, a bare adapter would mean
            // RecyclerView.adapter.
            this@JDVideoCatalogueView.adapter.bindToRecyclerView(this)
        }
        // Clicks that reach this view itself, outside the panel's own clickable children, close
        // the overlay.
        setOnClickListener {
            hide()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // This listener is shared by the tag image and its label. Turning select-all on is ignored
        // when nothing is downloadable, and turning it off is always applied.
        val selectAllListener = OnClickListener {
            val newSelectState = !findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected
            if (newSelectState && adapter.totalCanDownloadList.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@OnClickListener
            }
            findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected = newSelectState
            adapter.changeSelectAll(newSelectState)
            refreshSelectUI()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).setOnClickListener(
            selectAllListener
        )
        findViewById<AppCompatTextView>(R.id.tv_video_catalogue_choice_all).setOnClickListener(
            selectAllListener
        )
        findViewById<TextView>(R.id.download_view).onClick {
            com.valneno.smileback.common.track.JDTrackPlayerOperation.trackVideo(
                this.context,
                "横屏-下载-下载"
            )
            com.valneno.smileback.common.track.JDTrackPlayerOperation.track(
                this.context as JDBaseActivity,
                "批量缓存",
                true
            )
            QSTrackerSensorsClick.trackButtonClick(it, "playdownload")
            QSTrackerClick.track(it, "playdownload")
            // Downloads start only when at least one row is selected. Otherwise a hint toast is
            // shown.
            if (!adapter.selectList.isNullOrEmpty()) {
                downloadAllChosen()
            } else {
                QSToastUtil.show(R.string.jd_media_downloading_chosen_empty_hint)
            }
        }
        findViewById<TextView>(R.id.download_list_view).onClick {
            com.valneno.smileback.common.track.JDTrackPlayerOperation.trackVideo(
                this.context,
                "横屏-下载-下载列表"
            )
            QSTrackerSensorsClick.trackButtonClick(it, "download_list_click")
            QSTrackerClick.track(it, "download_list_click")
            // The overlay is hidden before the download list activity opens.
            hide()
            JDMediaDownloadActivity.start(this.context, 1)
        }
        // After each single choice, the select-all tag shows whether every downloadable row is
        // picked. With 3 of 3 picked it is selected; with 2 of 3 it is not. It is also selected
        // when both lists are empty.
        adapter.chosenListener = {
            findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected =
                adapter.selectList.size == adapter.totalCanDownloadList.size
            refreshSelectUI()
        }
    }

    private fun refreshSelectUI() {
        // The tag's selected state, not the adapter, decides which drawable is shown.
        if (findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected) {
            findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).setImageResource(R.drawable.jd_media_catalogue_selected)
        } else {
            findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).setImageResource(R.drawable.jd_media_catalogue_unselected)
        }
        if (adapter.selectList.isNotEmpty()) {
            findViewById<TextView>(R.id.download_view).setTextColor(Color.parseColor("#F5B9BE"))
        } else {
            findViewById<TextView>(R.id.download_view).setTextColor(Color.parseColor("#808080"))
        }
        // This counts rows already in the downloading list, not the current selection. For
        // example, 2 such audio or video rows show "2", and a count of 0 hides the badge.
        val downloadNum = catalogueList?.filter { it.isAudioOrVideoChapter() && it.isInDownloadingList() }?.size ?: 0
        findViewById<TextView>(R.id.download_num_view).setText(downloadNum.toString())
        findViewById<QMUIFrameLayout>(R.id.download_num_layout).isVisible = downloadNum != 0
    }

    fun initCourseId(videoView: com.valneno.module.media.view.JDVideoView, courseId: String?, dlIgnoreLock: Boolean) {
        this.courseId = courseId
        this.videoView = videoView
        val course = JDDataCourse.get(courseId)
        // use closes the Realm after convert finishes. Passing level 0 makes top-level catalogues
        // get header rows.
        val newList = JDDatabase.query().use { realm ->
            convert(course?.catalogueList, QSMedia.currentList, realm, 0, dlIgnoreLock)
        }
        catalogueList = newList
        LogUtils.e(catalogueLevel(newList))
        adapter.setNewData(newList)
        adapter.level = catalogueLevel(newList)
        // The footer is added only once. Later calls keep the first footer, built with the
        // isNotAllLock value at that time.
        if (adapter.footerLayout == null || adapter.footerLayout.childCount == 0) {
            adapter.addFooterView(
                JDChapterCatalogueFootView(
                    context,
                    null,
                    isNotAllLock
                )
            )
        }
    }

    // 1: no sub-catalogues, 2: one level of sub-catalogues, 3: two levels
    private fun catalogueLevel(catalogueList: MutableList<JDVideoCatalogue>?): Int {
        // Only the first row is inspected. If that row is a chapter, catalogue1 is null and the
        // result is 1. If it is a header whose first child has children, the result is 3.
        val catalogue1 = catalogueList?.getOrNull(0)?.catalogue
        if (catalogue1?.children.isNullOrEmpty()) return 1
        val level2 = catalogue1?.children?.getOrNull(0)
        val level3 = level2?.children?.isNullOrEmpty() == false
        return if (level3) 3 else 2
    }

    /**
     * Set to true by convert whenever a non-rich chapter is locked. No code shown here sets it
     * back to false.
     */
    private var isNotAllLock = false
    /**
     * Flattens the catalogue tree depth-first. Take catalogues A (ch1 unlocked, ch2 locked) and B
     * (ch3) at level 0. They give rows 2(A), 12, 4(ch1), 11, 2(B), 12, 4(ch3). Catalogues with no
     * visible chapters produce no rows at all.
     */
    fun convert(
        chapters: List<com.valneno.smileback.data.JDDataCatalogue>?,
        playlist: List<com.open.qskit.media.player.QSMediaItem>?,
        realm: Realm,
        level: Int,
        dlIgnoreLock: Boolean,
    ): MutableList<com.valneno.module.media.view.JDVideoCatalogue> {
        val catalogueList = mutableListOf<com.valneno.module.media.view.JDVideoCatalogue>()
        chapters?.forEachIndexed { index, catalogue ->
            if (catalogue.type == com.valneno.smileback.data.JDDataCatalogue.Type.Catalogue.ordinal) {
                convert(catalogue.children, playlist, realm, level + 1, dlIgnoreLock)?.let {
                    if (it.isNotEmpty()) {
                        // The type-11 row goes only between non-empty top-level catalogues, never
                        // before the first one.
                        if (level == 0 && catalogueList.isNotEmpty()) {
                            catalogueList.add(
                                com.valneno.module.media.view.JDVideoCatalogue(11)
                            )
                        }
                        if (level == 0) {
                            catalogueList.add(com.valneno.module.media.view.JDVideoCatalogue(2, catalogue))
                            catalogueList.add(
                                com.valneno.module.media.view.JDVideoCatalogue(12)
                            )
                        } else {
                            // Catalogues below level 0 get a single type-3 row, with no type-12
                            // row after it.
                            catalogueList.add(com.valneno.module.media.view.JDVideoCatalogue(3, catalogue))
                        }
                        catalogueList.addAll(it)
                    }
                }
            } else {
                val chapter = catalogue.chapter
                if (chapter != null) {
                    // Rich chapters are never listed. Other chapters are listed only if unlocked,
                    // and a locked one sets isNotAllLock.
                    var isUnlock =
                        if (chapter.type != com.valneno.smileback.data.JDDataChapter.Type.Rich.ordinal) {
                            if (!chapter.isUnlock) {
                                isNotAllLock = true
                            }
                            chapter.isUnlock
                        } else {
                            false
                        }
                    //只显示已在当前播放列表中的章节
                    if (dlIgnoreLock && isUnlock) {
                        // With dlIgnoreLock set, an unlocked chapter is also kept only if the
                        // playlist has an item whose tag equals the chapter id. A null playlist
                        // drops every chapter.
                        isUnlock = playlist?.find { it.tag == chapter.id } != null
                    }
                    if (isUnlock) {
                        catalogueList.add(
                            com.valneno.module.media.view.JDVideoCatalogue(
                                4,
                                null,
                                chapter
                            )
                        )
                    }
                }
            }
        }
        return catalogueList
    }

    fun changeType(on: Boolean) {
        adapter.isOnSelection = on
        // Download statuses are recomputed for both on and off. Only turning selection on resets
        // the select-all tag.
        findViewById<ConstraintLayout>(R.id.video_catalogue_download_layout).isVisible = on
        refreshDownloadStatus()
        if (on) {
            findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected = false
            refreshSelectUI()
        }
    }

    private fun refreshDownloadStatus() {
        // The filter is the current user's. It keeps one user's download records from counting for
        // another.
        val filter = com.valneno.smileback.user.token.JDUserHelper.get.userFilter()
        val canDLList = mutableListOf<com.valneno.module.media.view.JDVideoCatalogue>()
        //遍历更新下载状态
        catalogueList?.forEach {
            if (!it.isAudioOrVideoChapter()) return@forEach
            val chapter = it.chapter
            val mediaItem = com.open.qskit.media.player.QSMediaItem.get(
                com.valneno.smileback.data.JDDataChapter.getMediaId( chapter?.id)
            )
            // A status is taken only from a media item that contains this filter. A missing item,
            // or one without the filter, counts as 0.
            val status = if (mediaItem?.containsFilter(filter) == true) {
                mediaItem.status
            } else {
                0
            }
            it.downloadStatus = status
            // Only rows with status 0 make up the pool that select-all and the download button can
            // pick from.
            if (status == 0) {
                canDLList.add(it)
            }
        }
        adapter.totalCanDownloadList = canDLList
        adapter.notifyDataSetChanged()
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change, such as rotation, closes the overlay.
        hide()
    }

    override fun onShow(parent: ViewGroup) {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.video_catalogue_list_view).let {
            // Posting delays the scroll until the list has laid out its rows. The scroll targets
            // the first row whose media id matches the current item.
            it.post {
                adapter.data.forEachIndexed { index, item ->
                    if (QSMedia.currentItem?.id == com.valneno.smileback.data.JDDataChapter.getMediaId(item.chapter?.id)) {
                        it.smoothScrollToPosition(index)
                        return@post
                    }
                }
            }
        }
        findViewById<ConstraintLayout>(R.id.video_catalogue_layout).let {
            it.alpha = 0f
            // The panel starts half the parent's width to the right, fully transparent, then
            // slides into place over 200 ms.
            it.translationX = parent.measuredWidth.toFloat() / 2
            it.animate().setDuration(200).alpha(1f).translationX(0f).start()
        }
    }

    override fun onHide(parent: ViewGroup, hideResult: () -> Unit) {
        // This reverses the show animation. hideResult runs only when the animation ends, so the
        // parent waits until the panel has slid out.
        findViewById<ConstraintLayout>(R.id.video_catalogue_layout).animate().setDuration(200)
            .alpha(0f).translationX(parent.measuredWidth.toFloat() / 2)
            .withEndAction { hideResult() }
            .start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with removal on detach, so QSMedia stops calling this view once
        // it leaves the window.
        QSMedia.addListener(this)
        adapter.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.removeListener(this)
    }

    override fun onPrepare(
        player: QSMediaPlayer,
        playMode: QSMediaPlayer.PlayMode,
        isOfflineContent: Boolean,
        currentNetworkType: NetworkUtils.NetworkType,
    ) {
        super.onPrepare(player, playMode, isOfflineContent, currentNetworkType)
        // Rows are redrawn whenever a new item is prepared, so they reflect the current playback.
        adapter.notifyDataSetChanged()
    }


    internal fun downloadAllChosen() {
        val list = mutableListOf<com.open.qskit.media.player.QSMediaItem>()
        // Selected rows whose media id has no QSMediaItem are skipped rather than failing the
        // batch.
        adapter.selectList.forEach {
            val mediaId = com.valneno.smileback.data.JDDataChapter.getMediaId(
                it.chapter?.id
            )
            com.open.qskit.media.player.QSMediaItem.get(mediaId)?.let { mediaItem -> list.add(mediaItem) }
        }
        val filter = com.valneno.smileback.user.token.JDUserHelper.get.userFilter()
        // Once downloading starts, the callback clears the select-all tag and keeps selection mode
        // on. It then recomputes statuses before redrawing, so the count and colours match the new
        // state.
        QSMediaDownloadHelper.startDownload(list, filter, context, {
            QSToastUtil.show(R.string.jd_course_start_cached)
            findViewById<ImageView>(R.id.iv_video_catalogue_choice_all_tag).isSelected = false
            adapter.isOnSelection = true
            refreshDownloadStatus()
            refreshSelectUI()
        })
    }
}
