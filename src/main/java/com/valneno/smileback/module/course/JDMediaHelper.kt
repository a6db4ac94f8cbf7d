/*
 * Bridges stored course and audio-collection data to the shared QSMedia player and to the media
 * download helper. The "is current" checks compare the list id loaded in QSMedia, and then its
 * current item, with media ids derived from course, chapter, collection and item ids. The toggle
 * methods either act on the loaded list or build a new playlist from stored data and hand it to
 * prepare. The download methods scope every status check and start to the current user filter, and
 * startDownload syncs course media into the media database before queuing the downloads.
 */
package com.valneno.smileback.module.course

import android.app.Activity
import android.content.Context

import com.blankj.utilcode.util.ThreadUtils
import com.valneno.smileback.app.AppContext
import com.valneno.smileback.common.utils.IntentUtil
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDataFm
import com.valneno.smileback.data.JDDataFmItem
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.module.audio.model.AudioItem
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSPlayMode
import com.open.qskit.media.view.QSVideoView

import io.realm.Realm

object JDMediaHelper {
    // - 课程音频
    fun isCurrentCourse(courseId: String?, chapterId: String?): Boolean {
        // The chapter is compared only after the loaded list is confirmed to be this course's, so
        // a matching chapter in another list still returns false.
        if (isCurrentCourse(courseId)) {
            return QSMedia.currentItem?.id == JDDataChapter.getMediaId(chapterId)
        }
        return false
    }

    fun isCurrentCourse(courseId: String?): Boolean {
        return JDDataCourse.getMediaId(courseId) == QSMedia.listId
    }

    fun toggleCourseAudio(courseId: String?, chapterId: String?, progress: Long? = null) {
        val listId = JDDataCourse.getMediaId(courseId)
        val mediaId = JDDataChapter.getMediaId(chapterId)
        // indexOf searches the list QSMedia currently holds, which may belong to another course,
        // and returns -1 when the id is absent.
        val index = QSMedia.indexOf(mediaId)
        val isIndexBad = index == -1
        // Fast path when this course is already loaded and holds the chapter. For example, with
        // currentIndex 2, index 5 calls play(5, progress), while index 2 calls toggle and ignores
        // progress.
        if (listId == QSMedia.listId && !isIndexBad) {
            if (index != QSMedia.currentIndex) {
                QSMedia.play(index, progress)
                return
            }
            QSMedia.toggle()
            return
        }
        // Otherwise the playlist is rebuilt from the stored course, and nothing happens when the
        // course or its media list is missing or empty.
        val item = JDDataCourse.get(courseId)
        val list = item?.mediaList
        if (item == null || list.isNullOrEmpty()) return
        // itemIndex stays -1 if the chapter is not in the course, and it is passed to prepare
        // unchanged.
        val itemIndex = list.indexOfFirst { it.id == mediaId }
        // The tag comes from the stored course id, and title and subtitle fall back to empty
        // strings.
        val meta = mapOf(Pair("tag", item.id.toString()), Pair("title", item.title ?: ""), Pair("sub", item.subTitle ?: ""))
        QSMedia.prepare(listId, meta, index = itemIndex, progress = progress, items = list)
    }

    // @ 课程视频
    fun prepareCourseVideo(videoView: QSVideoView, courseId: String?, chapterId: String?, progress: Long? = null) {
        val listId = JDDataCourse.getMediaId(courseId)
        val item = JDDatabase.query().where(JDDataCourse::class.java).equalTo("id", courseId).findFirst()
        val list = item?.mediaList
        val index = list?.indexOfFirst { it.id == JDDataChapter.getMediaId(chapterId) }
        // Unlike the audio path, a chapter that is not in the list stops here without preparing
        // the view.
        if (item == null || index == null || index < 0) return
        // Here the tag is the courseId argument, defaulting to an empty string.
        val meta = mapOf(Pair("tag", courseId ?: ""), Pair("title", item.title ?: ""), Pair("sub", item.subTitle ?: ""))
        videoView.prepare(listId, meta, play = QSPlayMode.Auto, index = index, progress = progress, items = list)
    }

    fun playCourseVideo(videoView: QSVideoView, courseId: String?, chapterId: String?, progress: Long = 0) {
        val listId = JDDataCourse.getMediaId(courseId)
        val item = JDDatabase.query().where(JDDataCourse::class.java).equalTo("id", courseId).findFirst()
        val list = item?.mediaList
        val index = list?.indexOfFirst { it.id == JDDataChapter.getMediaId(chapterId) }
        if (item == null || index == null || index < 0) return
        // Same lookup as prepareCourseVideo, but no meta is passed and progress defaults to 0.
        videoView.prepare(listId, null, play = QSPlayMode.Auto, index = index, progress = progress, items = list)
    }

    // - 小讲
    fun isCurrentFM(item: AudioItem): Boolean {
        if (isCurrentFM(item.collectionId)) {
            // The current item is compared with the media id built from the audio item's fmId.
            return QSMedia.currentItem?.id == JDDataFmItem.getMediaId(item.fmId)
        }
        return false
    }

    fun isCurrentFM(collectionId: String?): Boolean {
        return JDDataFm.getMediaId(collectionId) == QSMedia.listId
    }

    /**
     * Follows toggleCourseAudio, except that progress defaults to 0 instead of null.
     */
    fun toggleFM(collectionId: String?, fmId: String?, progress: Long = 0) {
        val listId = JDDataFm.getMediaId(collectionId)
        val mediaId = JDDataFmItem.getMediaId(fmId)
        val index = QSMedia.indexOf(mediaId)
        val isIndexBad = index == -1
        if (listId == QSMedia.listId && !isIndexBad) {
            if (index != QSMedia.currentIndex) {
                QSMedia.play(index, progress)
                return
            }
            QSMedia.toggle()
            return
        }
        val item = JDDataFm.get(collectionId)
        // Each stored collection item is mapped to its media item, and meta carries only the tag.
        val list = item?.items?.map { it.mediaItem }
        if (item == null || list.isNullOrEmpty()) return
        val itemIndex = list.indexOfFirst { it.id == mediaId }
        val meta = mapOf(Pair("tag", collectionId ?: ""))
        QSMedia.prepare(listId, meta, index = itemIndex, progress = progress, items = list)
    }

    // - Download
    fun isDownloaded(item: QSMediaItem?): Boolean {
        // The downloaded state is looked up under the current user's filter.
        return QSMediaDownloadHelper.isDownloaded(item, AppContext.getInstance().currentUserFilter)
    }

    fun isDownloadNull(item: QSMediaItem?): Boolean {
        return QSMediaDownloadHelper.isDownloadNull(item, AppContext.getInstance().currentUserFilter)
    }

    /**
     * A null item is ignored. A finished download opens the download screen, an item with no
     * download record starts a new one, and any other record goes to toggleDownload.
     */
    fun downloadClick(activity: Activity, item: QSMediaItem?) {
        item ?: return
        if (isDownloaded(item)) {
            IntentUtil.start(activity, JDMediaDownloadActivity::class.java)
        } else {
            if (isDownloadNull(item)) {
                QSMediaDownloadHelper.startDownload(item, AppContext.getInstance().currentUserFilter)
            } else {
                QSMediaDownloadHelper.toggleDownload(item)
            }
        }
    }

    /**
     * The download callback is never invoked when the course or its media list is missing.
     */
    fun startDownload(courseId: String?, dialogContext: Context? = null, download: (completed: Int) -> Unit) {
        val user = AppContext.getInstance().currentUserFilter
        val item = JDDataCourse.get(courseId)
        item?.mediaList?.apply {
            // The copy runs in an asynchronous transaction, so this method returns before the
            // media records are written.
            QSMediaDatabase.query().executeTransactionAsync(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val downloads = mutableListOf<QSMediaItem>()

                    for (it in this@apply) {
                        // An existing record with the same id is reused, otherwise one is created
                        // with that id, and its fields are overwritten from the course media.
                        val media = QSMediaItem.get(it.id, realm) ?: realm.createObject(QSMediaItem::class.java, it.id)
                        media?.apply {
                            tag = it.tag
                            title = it.title
                            sub = it.sub
                            cover = it.cover
                            duration = it.duration
                            type = it.type
                            video = it.video
                            reset = it.reset
                            src = it.src
                            size = it.size
                            // Only records whose status is 0 are queued for download.
                            if (status == 0) {
                                downloads += this
                            }
                        }
                    }
                    // The callback receives the number of items queued. For example, with 5
                    // chapters and 2 records at a nonzero status, it gets 3 after the helper
                    // finishes. With none queued, it gets 0 on the UI thread.
                    if (downloads.isEmpty()) {
                        ThreadUtils.runOnUiThread {
                            download.invoke(0)
                        }
                    } else {
                        QSMediaDownloadHelper.startDownload(downloads, user, dialogContext) {
                            download.invoke(downloads.count())
                        }
                    }
                }
            })
        }
    }
}
