/*
 * Routes course and home-page media into the shared QSMedia player. Each entry point first checks
 * whether the target list and item are already active, then either seeks or toggles inside that
 * list or prepares a new list built from course data or a home entity. Video variants prepare a
 * QSVideoView instead. When the chapter cannot be located, they file a diagnostic report through
 * JDCrashUtil and prepare nothing. Home audio shares a single list id from HomeMediaKeyUtils and
 * reuses the cached duration and position of earlier items, while the download helpers pair
 * QSMediaDownloadHelper with the current user filter.
 */
package com.valneno.smileback.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.media.video.JDCourseMediaSp
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.data.JDDataChapter
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDDatabase
import com.valneno.smileback.home.detail.HomeMediaKeyUtils
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaItemExtraInfo
import com.valneno.smileback.main.media.JDMediaDownloadActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.show
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.download.QSMediaDownloadHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSPlayMode
import com.open.qskit.media.view.QSVideoView

object JDMediaHelper {

    /**
     * True only when the course's list is the active one and the current item's id equals the
     * chapter's media id; a null current item makes it false.
     */
    fun isCurrentCourse(courseId: String?, chapterId: String?): Boolean {
        return isCurrentCourse(courseId) && QSMedia.getCurrentItem()?.id == JDDataChapter.getMediaId(chapterId)
    }

    /**
     * Compares the course's media id with the active list id, the same id that the prepare calls
     * below pass as the list id.
     */
    fun isCurrentCourse(courseId: String?): Boolean {
        return JDDataCourse.getMediaId(courseId) == QSMedia.getListId()
    }

    /**
     * Three outcomes: if the chapter is in the active course list but not current, it plays that
     * index with progress; if it is already current, it plays when forcePlay is set and toggles
     * otherwise; in every other case it rebuilds the list from course data. Example: course A is
     * active, the chapter sits at index 3 and the current index is 1, so QSMedia.play(3, progress)
     * runs.
     */
    fun toggleCourseAudio(courseId: String?, chapterId: String?, progress: Long? = null, forcePlay: Boolean = false) {
        val courseTag = JDDataCourse.getMediaId(courseId)
        val id = JDDataChapter.getMediaId(chapterId)
        val index = QSMedia.indexOf(id)
        // A matching list id whose list lacks the chapter still falls through to rebuilding the
        // list.
        val flag = (index == -1)
        if (courseTag == QSMedia.getListId() && !flag) {
            if (index != QSMedia.getCurrentIndex()) {
                QSMedia.play(index, progress)
            } else {
                if (forcePlay) QSMedia.play() else QSMedia.toggle()
            }
        } else {
            val course = JDDataCourse.get(courseId)
            val list = course?.mediaList
            // A missing course or an empty media list leaves the player untouched, with no report.
            if (course != null && !list.isNullOrEmpty()) {
                // Stays -1 when no item matches the chapter's media id, and that value is passed
                // to prepare unchanged.
                var ci = -1
                for ((i, item) in list.withIndex()) {
                    if (item.id == id) {
                        ci = i
                        break
                    }
                }
                QSMedia.prepare(
                    courseTag,
                    mapOf("tag" to course.id.toString(), "title" to (course.title ?: ""), "sub" to (course.subTitle ?: "")),
                    index = ci,
                    progress = progress,
                    items = list
                )
                // The per-course rate is applied only after a new list; the seek and toggle branch
                // keeps whatever rate is active.
                QSMedia.setRate(JDCourseMediaSp.getRate(courseId))
            }
        }
    }

    /**
     * Reads the course straight from JDDatabase, not through JDDataCourse.get, and prepares the
     * given view in QSPlayMode.Auto.
     */
    fun prepareCourseVideo(videoView: QSVideoView, courseId: String?, chapterId: String?, progress: Long? = null) {
        val courseTag = JDDataCourse.getMediaId(courseId)
        val course = JDDatabase.query().where(JDDataCourse::class.java)
            .equalTo("id", courseId)
            .findFirst()
        val list = course?.mediaList
        // Null when the course or its list is missing and -1 when the chapter is absent; both lead
        // to the report branch.
        val index = list
            ?.indexOfFirst {
                it.id == JDDataChapter.getMediaId(chapterId)
            }
        if (course != null && index != null && index >= 0) {
            videoView.prepare(
                courseTag,
                mapOf("tag" to (courseId ?: ""), "title" to (course.title ?: ""), "sub" to (course.subTitle ?: "")),
                play = QSPlayMode.Auto,
                index = index,
                progress = progress,
                items = list!!
            )
            QSMedia.setRate(JDCourseMediaSp.getRate(courseId))
        } else {
            // Records the ids, the user id, the tag and the looked-up values so the failed lookup
            // can be traced; the view stays unprepared.
            JDCrashUtil.generateCrash(
                "\n" + """
                    ---prepareCourseVideo---start
                    courseId->$courseId;chapterId->$chapterId
                    userId->${JDUserHelper.get.userId()}
                    courseTag->$courseTag
                    course->${course.toString()}
                    list->${list.toString()}
                    index->${index.toString()}
                    ---prepareCourseVideo---end
                """.trimIndent()
            )
        }
    }

    /**
     * Offline variant: the playlist keeps only items that are downloaded and match the current
     * user filter, so the index refers to the filtered list. Example: chapters c1 to c4 with only
     * c2 and c4 downloaded give [c2, c4], and choosing c4 yields index 1.
     */
    fun prepareDownloadCourseVideo(
        videoView: QSVideoView, courseId: String?,
        chapterId: String?, progress: Long = 0L
    ) {
        val courseTag = JDDataCourse.getMediaId(courseId)
        val course = JDDatabase.query().where(JDDataCourse::class.java)
            .equalTo("id", courseId)
            .findFirst()
        val midList = course?.mediaList
        // Null entries become empty ids, and ids is null when the course is missing.
        val ids = midList?.map {
            it?.id ?: ""
        }?.toTypedArray()
        val userFilter = JDUserHelper.get.userFilter()
        val list = QSMediaItem.getByIds(ids).filter { it.isDownloaded() && it.containsFilter(userFilter) }
        val index = list.indexOfFirst { it.id == JDDataChapter.getMediaId(chapterId) }
        if (course != null
            && index >= 0
        ) {
            videoView.prepare(
                courseTag,
                mapOf("tag" to (courseId ?: ""), "title" to (course.title ?: ""), "sub" to (course.subTitle ?: "")),
                play = QSPlayMode.Auto,
                index = index,
                items = list
            )
            QSMedia.setRate(JDCourseMediaSp.getRate(courseId))
        } else {
            // Logs midList, the unfiltered course list, rather than the filtered playlist.
            JDCrashUtil.generateCrash(
                "\n" + """
                    ---prepareDownloadCourseVideo---start
                    courseId->$courseId;chapterId->$chapterId
                    userId->${JDUserHelper.get.userId()}
                    courseTag->$courseTag
                    course->${course.toString()}
                    list->${midList.toString()}
                    index->$index
                    ---prepareDownloadCourseVideo---end
                """.trimIndent()
            )
        }
    }

    fun isHomeAudio(mediaItem: QSMediaItem): Boolean {
        return HomeMediaKeyUtils.isHomeAudio(mediaItem.id)
    }

    /**
     * Both ids are required. The result is false unless the home audio list is active, and then it
     * compares the current item with the id composed from content and category.
     */
    fun isCurrentHomeFm(contentId: String?, categoryId: String?): Boolean {
        if (contentId.isNullOrEmpty()) return false
        if (categoryId.isNullOrEmpty()) return false
        if (QSMedia.getListId() != HomeMediaKeyUtils.getHomeAudioListID()) return false
        val primaryID = HomeMediaKeyUtils.getHomeAudioPrimaryID(contentId, categoryId)
        return QSMedia.getCurrentItem()?.id == primaryID
    }

    /**
     * Does nothing when neither address is present.
     */
    fun toggleHomeAudio(mediaEntity: JDHomeMediaEntity?, play: Boolean = true) {
        mediaEntity ?: return
        if (mediaEntity.fileAddress.isNullOrEmpty() && mediaEntity.fileOriginalAddress.isNullOrEmpty()) {
            return
        }
        val listID = HomeMediaKeyUtils.getHomeAudioListID()
        val primaryID = HomeMediaKeyUtils.getHomeAudioPrimaryID(mediaEntity.contentId, mediaEntity.categoryId)
        // When the home list is not active, it is replaced by a one-item list in Preload mode.
        if (listID != QSMedia.getListId()) {
            // 列表不是首页的audio列表，则直接创建列表
            val mediaItem = homeMediaEntityTransToMediaItem(mediaEntity, listID, primaryID)
            QSMedia.prepare(id = listID, play = QSPlayMode.Preload, items = arrayOf(mediaItem), index = 0)
        } else {
            // The composed primary id lets the same content and category pair be found again
            // instead of being added twice.
            val currentIndex = QSMedia.indexOf(primaryID)
            if (currentIndex >= 0) {
                // 找到这个指定id的mediaItem
                if (currentIndex != QSMedia.getCurrentIndex()) {
                    QSMedia.moveAndPlay(currentIndex, 0, play)
                } else {
                    // Toggles without consulting play.
                    QSMedia.toggle()
                }
            } else {
                // 没有找到mediaItem则添加到当前列表之后
                val mediaItem = homeMediaEntityTransToMediaItem(mediaEntity, listID, primaryID)
                QSMedia.add(play = play, index = 0, items = arrayOf(mediaItem))
            }
        }
    }

    fun playHomeAudio(item: QSMediaItem) {
        val listID = HomeMediaKeyUtils.getHomeAudioListID()
        // Realm's copyFromRealm yields an unmanaged copy for the new list, and an item with a null
        // realm is passed as is.
        QSMedia.prepare(id = listID, play = QSPlayMode.Preload, items = arrayOf(item.realm?.copyFromRealm(item) ?: item), index = 0)
    }

    private fun homeMediaEntityTransToMediaItem(
        mediaEntity: JDHomeMediaEntity,
        mediaListId: String,
        mediaItemId: String
    ): QSMediaItem {
        // fileAddress wins whenever it is non-empty; the original address is only a fallback.
        val mediaUrl = mediaEntity.fileAddress?.takeIf { it.isNotEmpty() } ?: mediaEntity.fileOriginalAddress ?: ""

        // 判断当前的播放item是否存在，如果存在则取出current
        val currentMediaItem = getHomeAudioCacheItem(mediaEntity.contentId, mediaEntity.categoryId)

        val qsMediaItem = QSMediaItem().apply {
            this.id = mediaItemId
            this.tag = mediaEntity.contentId
            this.cover = JDNetwork.getImageURL(mediaEntity.avatar)
            // Prefers the cached duration, then the entity's duration, then 0.
            this.duration = currentMediaItem?.duration ?: (mediaEntity.duration ?: 0L)
            this.title = mediaEntity.title
            this.sub = mediaEntity.subTitle
            this.src = JDNetwork.getFileURL(mediaUrl)
            // The suffix check runs on the chosen raw address, not on the URL built by JDNetwork.
            this.type = if (mediaUrl.endsWith(".m3u8")) "hls" else "progressive"
            val categoryName = mediaEntity.categoryName ?: mediaEntity.categoryTitle
            val mediaItemExtraInfo = JDHomeMediaItemExtraInfo(
                mediaEntity.categoryId,
                categoryName,
                mediaEntity.columnType,
                mediaEntity.contentLabel
            )
            // Falls back to an empty string if serialisation returns null.
            this.extraInfo = GsonUtils.toJson(mediaItemExtraInfo) ?: ""
            this.reset = false
            // Starts from the cached position, so replaying an item resumes where it stopped.
            this.current = currentMediaItem?.current ?: 0
        }
        return qsMediaItem
    }

    /**
     * Searches the stored QSMediaList for the home list id rather than the active player, and
     * returns null when the list or the item is absent.
     */
    fun getHomeAudioCacheItem(contentId: String?, categoryId: String?): QSMediaItem? {
        val listID = HomeMediaKeyUtils.getHomeAudioListID()
        val primaryID = HomeMediaKeyUtils.getHomeAudioPrimaryID(contentId, categoryId)
        return QSMediaList.get(listID)?.items?.firstOrNull { it.id == primaryID }
    }

    fun isDownloaded(item: QSMediaItem?): Boolean {
        // Both checks use the current user filter, so results differ per user.
        return QSMediaDownloadHelper.isDownloaded(item, JDUserHelper.get.userFilter())
    }

    fun isDownloadNull(item: QSMediaItem?): Boolean {
        return QSMediaDownloadHelper.isDownloadNull(item, JDUserHelper.get.userFilter())
    }

    /**
     * A downloaded item opens the download screen, an item with no download record starts one, and
     * any other item is handed to toggleDownload.
     */
    fun downloadClick(activity: Activity, item: QSMediaItem?) {
        item ?: return
        if (isDownloaded(item)) {
            activity.show(Intent(activity, JDMediaDownloadActivity::class.java))
        } else if (isDownloadNull(item)) {
            QSMediaDownloadHelper.startDownload(item, JDUserHelper.get.userFilter())
        } else {
            QSMediaDownloadHelper.toggleDownload(item)
        }
    }

    /**
     * The callback receives the number of items queued, which is 0 when none had status 0.
     */
    fun startDownload(
        courseId: String?,
        dialogContext: Context? = null,
        download: (Int) -> Unit
    ) {
        val userFilter = JDUserHelper.get.userFilter()
        val course = JDDataCourse.get(courseId)
        val items = course?.mediaList

        // If the course or its list is missing, the callback is never invoked.
        if (course != null && items != null) {
            // Realm runs this transaction on a background thread.
            QSMediaDatabase.query().executeTransactionAsync { realm ->
                val downloadItems = ArrayList<QSMediaItem>()
                items.forEach {
                    // Fetches the stored item by id in this realm or creates one with the id as
                    // primary key, then overwrites its metadata but not its status.
                    val copy = QSMediaItem.get(it.id, realm) ?: realm.createObject(QSMediaItem::class.java, it.id)
                    copy?.run {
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
                        // Only items whose status is 0 are queued; the rest are updated but
                        // skipped.
                        if (status == 0) {
                            downloadItems.add(this)
                        }
                    }
                }
                if (downloadItems.isEmpty()) {
                    // Posts to the UI thread because the transaction body runs in the background.
                    ThreadUtils.runOnUiThread {
                        download(0)
                    }
                } else {
                    // The count is reported from the download helper's completion callback, on
                    // whatever thread that helper uses.
                    QSMediaDownloadHelper.startDownload(downloadItems, userFilter, dialogContext) {
                        download(downloadItems.size)
                    }
                }
            }
        }
    }
}
