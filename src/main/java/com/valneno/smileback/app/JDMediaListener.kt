/*
 * Turns events from the shared QSMedia player into study-progress uploads and play/end analytics
 * events. When a "chapter" item plays, it resets the timing fields and, unless the chapter is a
 * trial, starts a 20-second interval that calls uploadStudyProgress until pauseFlag becomes true.
 * Pause and discontinuity upload once more for non-trial chapters, and stop and discontinuity
 * reset totalTime. Seeks on course or journey-listen items report a percentage of progress,
 * throttled per item. Home audio items get their own analytics events and a discontinuity hook
 * that is installed when the listener is built.
 */
package com.valneno.smileback.app

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.valneno.module.consult.journey.content.JDJourneyListenHelper
import com.valneno.module.consult.journey.content.JDJourneyPostAnswerVM
import com.valneno.module.consult.journey.content.bean.JDJourneyContentAnswerEntity
import com.valneno.module.consult.journey.content.bean.JDJourneyListenExtraInfo
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackMediaPlay
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.data.JDUserChapter
import com.valneno.smileback.home.JDHomeTrackHelper
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaItemExtraInfo
import com.valneno.smileback.live.live.liveRoom.JDLiveBaseActivity
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaPlayer
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The timer and the event handlers share lastUpdateTime, endTime, totalTime and pauseFlag, so one
 * instance should listen to the one player.
 */
class JDMediaListener : QSMediaPlayer.Listener {

    /**
     * playButton lives in the companion, so other screens set it before playback starts and onPlay
     * reads it.
     */
    companion object {

        // SENSORS: 记录播放按钮类型
        var playButton: String = ""
    }

    init {
        // The hook returns true only for home audio, after it calls QSMedia.move(start, current -
        // 1). It returns false for every other item.
        QSMedia.player.setInternalDiscontinuityPosition { start, end, current, item ->
            if (JDMediaHelper.isHomeAudio(item)) {
                QSMedia.move(start, current - 1)
                true
            } else {
                false
            }
        }
    }

    /**
     * Both view models are created lazily, on first use.
     */
    private val vm by lazy { JDCourseVM() }
    private val journeyProgressVM by lazy { JDJourneyPostAnswerVM() }
    // 最后更新学习进度的时间
    var lastUpdateTime: Long = System.currentTimeMillis()
    /**
     * endTime is the end of the last counted slice. totalTime sums the counted milliseconds since
     * the last reset by onStop or onPlayerDiscontinuity.
     */
    var endTime: Long = 0
    var totalTime: Long = 0
    /**
     * Holds the interval subscription from startCountTime so onPlay can cancel it before starting
     * another.
     */
    private var disposable: Disposable? = null
    /**
     * Starts true. The timer's takeWhile checks it on each tick, so setting it to true ends the
     * interval at the next tick.
     */
    var pauseFlag = true
    private var courseId: String? = null
    /**
     * reportItem and reportCurrent remember the last reported item id and position, which onSeek
     * uses for throttling.
     */
    private var reportItem: String? = null
    private var reportCurrent: Long = 0

    override fun onPrepare(
            player: QSMediaPlayer,
            play: QSMediaPlayer.PlayMode,
            downloaded: Boolean,
            net: NetworkUtils.NetworkType
    ) {
        super.onPrepare(player, play, downloaded, net)
        // Any media getting ready to play closes a live room that is showing picture-in-picture.
        closeLivePictureInPicture()
    }

    private fun closeLivePictureInPicture() {
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            // Only the first matching live activity is finished.
            if (activity is JDLiveBaseActivity && QSMediaPIPHelper.isInPictureInPictureMode(activity)) {
                activity.finish()
                break
            }
        }

    }

    override fun onSeek(player: QSMediaPlayer, progress: Long, progressStr: String, duration: Long, durationStr: String) {
        // Progress is only reported for a logged-in user.
        if (!JDUserHelper.get.isLogin()) {
            return
        }
        val item = QSMedia.currentItem ?: return
        if (JDDataCourse.isCourse(item) || JDJourneyListenHelper.isJourneyListen(item)) {
            // 接近结尾时按播放完成处理
            val nearEnd = duration > 0 && progress + 3 * 1000 >= duration
            // Long.MAX_VALUE keeps a near-end seek more than 15 s away from any normal position,
            // so it is always reported. A second near-end seek on the same item compares equal to
            // the first and is skipped.
            val fakeProgress = if (nearEnd) {
                Long.MAX_VALUE
            } else {
                progress
            }
            // Near the end, the uploaded position snaps to duration so the rate becomes exactly
            // 100.
            val uploadProgress = if (nearEnd) duration else progress
            // A new item always reports. The same item reports only after moving more than 15000
            // ms from the last reported position. For example, if 30000 was reported, a seek to
            // 44000 is skipped, while a seek to 46000 reports and becomes the new reference.
            fun checkUpload(): Boolean {
                if (reportItem != item.id) {
                    reportItem = item.id
                    reportCurrent = fakeProgress
                    return true
                }
                if (abs(fakeProgress - reportCurrent) > 15 * 1000) {
                    reportCurrent = fakeProgress
                    return true
                }
                return false
            }
            if (checkUpload()) {
                if (JDDataCourse.isCourse(item)) {
                    // The percentage uses integer division, so 90000 * 100 / 600000 gives "15". A
                    // zero duration sends "0" instead of dividing.
                    vm.updateLearnProgress(item.tag, (if (duration > 0) (uploadProgress * 100 / duration).toInt() else 0).toString(), duration, uploadProgress)
                } else if (JDJourneyListenHelper.isJourneyListen(item)) {
                    try {
                        // The catch below swallows any parse or call failure, so bad extraInfo
                        // silently skips this report.
                        val extra = Gson().fromJson(item.extraInfo, JDJourneyListenExtraInfo::class.java)
                        val progressRate = if (duration > 0) (uploadProgress * 100 / duration).toInt() else 0
                        journeyProgressVM.listenProgress(extra.contentId,
                                extra.contentType,
                                progressRate,
                                extra.finish,
                                duration,
                                progressRate,
                                uploadProgress)
                        // An answer is saved only for content not yet finished, and only when the
                        // position equals the duration, which every near-end seek produces.
                        if (!extra.finish && uploadProgress == duration) {
                            val answer = JDJourneyContentAnswerEntity()
                            val answerList: MutableList<JDJourneyContentAnswerEntity> = mutableListOf()
                            answer.value = "1"
                            answer.contentType = 3
                            answerList.add(answer)
                            journeyProgressVM.saveAnswer(content = answerList,
                                    hasAnswer = extra.finish,
                                    contentType = extra.contentType,
                                    contentId = extra.contentId,
                                    stepId = extra.stepId,
                                    mapId = extra.mapId,
                                    journeyId = extra.journeyId,
                                    onSuccess = { _ ->
                                        extra.finish = true
                                        item.realm.executeTransaction {
                                            // After the save succeeds, finish is written back into
                                            // the stored extraInfo inside a Realm transaction, so
                                            // later near-end seeks of this item no longer save an
                                            // answer.
                                            item.extraInfo = GsonUtils.toJson(extra).orEmpty()
                                        }
                                    },
                                    onFail = { // 忽略
                                    })
                        }
                    } catch (exception: Exception) {
                        // 忽略
                    }
                }
            }
        }
    }

    /**
     * The first tick comes 20 s after subscribing. takeWhile ends the stream on the first tick
     * after pauseFlag turns true, and that tick is not uploaded.
     */
    private fun startCountTime(courseId: String?, item: QSMediaItem?) {
        Observable.interval(20, TimeUnit.SECONDS)
                .io()
                .main()
                .takeWhile { !pauseFlag }
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(disposable: Disposable) {
                        // The subscription is kept so onPlay can dispose it when a new play
                        // starts.
                        this@JDMediaListener.disposable = disposable
                    }

                    override fun onNext(aLong: Long) {
                        uploadStudyProgress(courseId, item)
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }

    /**
     * 上传学习进度
     */
    fun uploadStudyProgress(courseId: String?, item: QSMediaItem?) {
        // 最后学习时间
        endTime = System.currentTimeMillis()
        // 单次最多计入20秒
        val twentySecondsAgo = 20 * 1000
        // A single call counts at most 20 s. For example, if lastUpdateTime is 45 s before
        // endTime, beginTime becomes 25 s before it, and only 20000 ms is added.
        if (endTime - lastUpdateTime > twentySecondsAgo) {
            lastUpdateTime = endTime - twentySecondsAgo
        }
        // 开始学习时间
        val beginTime = lastUpdateTime
        // 重置最后更新时间为endTime
        lastUpdateTime = endTime
        // totalTime grows by endTime - beginTime, which is at most 20000 ms per call.
        totalTime += (endTime - beginTime)
        // The sum is copied now because the callback may run after totalTime has changed or been
        // reset.
        val totalTimeL = totalTime
        // The media type is 2 for video and 1 otherwise. The chapter tag identifies the chapter,
        // and endTime is passed in three positions.
        vm.uploadStudyTimeProgress(
                courseId.orEmpty(),
                beginTime,
                endTime,
                endTime,
                if (item != null && item.video) 2 else 1,
                item?.tag.orEmpty(),
                endTime
        ) {
            // When the callback gets false, the copied total is stored as studyTime on the current
            // user's local chapter record, if one exists.
            if (!it) {
                val userChapter = JDUserChapter.get(JDUserHelper.get.userId(), item?.tag)
                val userTime = totalTimeL
                userChapter?.let { chapter ->
                    chapter.realm.executeTransaction {
                        chapter.studyTime = userTime
                    }
                }
            }
        }
    }

    override fun onPlay(player: QSMediaPlayer, start: Long, startStr: String, duration: Long, durationStr: String) {
        super.onPlay(player, start, startStr, duration, durationStr)
        // Course detection here uses the private isCourse id-prefix check, not
        // JDDataCourse.isCourse as in onSeek.
        val item = QSMedia.currentItem
        if (item != null) {
            if (isCourse(item)) {
                pauseFlag = false
                // 试听章节ID列表
                val trialIds = ArrayList<String>()
                val course = JDDataCourse.getByChapterId(item.tag)
                if (course != null) {
                    courseId = course.id
                    for (c in course.chapterList) {
                        if (c.trial) {
                            trialIds.add(c.id.orEmpty())
                        }
                    }
                }
                // Both times are reset so the first tick measures from this play start.
                this.lastUpdateTime = System.currentTimeMillis()
                this.endTime = System.currentTimeMillis()
                // The earlier interval is cancelled so repeated play events do not leave two
                // timers uploading.
                disposable?.dispose()
                disposable = null
                if (!trialIds.contains(item.tag)) {
                    startCountTime(courseId, item)
                }

                // SENSORS: 上报播放开始事件
                val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity is JDBaseActivity) {
                    JDTrackMediaPlay.trackStartPlay(
                            currentActivity,
                            item.tag,
                            item.title,
                            "chapter_detail",
                            playButton,
                            item.video
                            )
                }
            } else if (JDMediaHelper.isHomeAudio(item)) {
                // Home audio reads its analytics fields from JSON extraInfo, using empty strings
                // where they are null.
                val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity is JDBaseActivity) {
                    val extraInfo = GsonUtils.fromJson(item.extraInfo, JDHomeMediaItemExtraInfo::class.java)
                    JDHomeTrackHelper.trackStartPlay(
                            currentActivity,
                            "Audio",
                            extraInfo.columnType ?: "",
                            item.title.orEmpty(),
                            extraInfo.contentLabel ?: "")
                }
            }
        }
        // The button type is cleared after every play start, so a value set by another screen
        // applies to one start only.
        playButton = ""
    }

    override fun onPause(player: QSMediaPlayer) {
        super.onPause(player)
        // Setting pauseFlag stops the interval at its next tick, and the remaining time is
        // uploaded below.
        this.pauseFlag = true

        // SENSORS: 上报播放结束事件
        val item = QSMedia.currentItem
        if (item != null) {
            if (isCourse(item)) {
                // 试听章节ID列表
                val trialIds = ArrayList<String>()
                 val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity is JDBaseActivity) {
                    JDTrackMediaPlay.trackEndPlay(
                            currentActivity,
                            item.tag,
                            item.title,
                            "chapter_detail",
                            playButton,
                            item.video,
                            item.current,
                            item.duration
                    )
                }
                // The trial list is rebuilt here because onPlay keeps no copy of it.
                val course = JDDataCourse.getByChapterId(item.tag)
                if (course != null) {
                    courseId = course.id
                    for (c in course.chapterList) {
                        if (c.trial) {
                            trialIds.add(c.id.orEmpty())
                        }
                    }
                }
                // For non-trial chapters, a final upload covers the time since the last tick,
                // which is still capped at 20 s.
                if (!trialIds.contains(item.tag)) {
                    this.endTime = System.currentTimeMillis()
                    uploadStudyProgress(courseId, item)
                }
            } else if (JDMediaHelper.isHomeAudio(item)) {
                val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity is JDBaseActivity) {
                    val extraInfo = GsonUtils.fromJson(item.extraInfo, JDHomeMediaItemExtraInfo::class.java)
                    JDHomeTrackHelper.trackEndPlay(
                            currentActivity,
                            "Audio",
                            extraInfo.columnType ?: "",
                            item.title.orEmpty(),
                            extraInfo.contentLabel ?: "",
                            item.current,
                            item.duration)
                }
            }
        }
    }

    override fun onPlayerDiscontinuity(auto: Boolean) {
        super.onPlayerDiscontinuity(auto)
        val item = QSMedia.currentItem ?: return
        if (isCourse(item)) {
            // 试听章节ID列表
            val trialIds = ArrayList<String>()
            val course = JDDataCourse.getByChapterId(item.tag)
            if (course != null) {
                courseId = course.id
                for (c in course.chapterList) {
                    if (c.trial) {
                        trialIds.add(c.id.orEmpty())
                    }
                }
            }
            if (!trialIds.contains(item.tag)) {
                // The finished item is flushed, then totalTime is reset so the next item counts
                // from zero.
                uploadStudyProgress(courseId, item)
                // 重置总学习时间
                totalTime = 0
            }
            // SENSORS: 上报播放结束事件
            val currentActivity = ActivityUtils.getTopActivity()
            if (currentActivity is JDBaseActivity) {
                // An automatic switch is reported with "自动切换" as the button, and the duration is
                // sent as both the position and the length.
                JDTrackMediaPlay.trackEndPlay(
                        currentActivity,
                        item.tag,
                        item.title,
                        "chapter_detail",
                        "自动切换",
                        item.video,
                        item.duration,
                        item.duration
                )
            }
        } else if (JDMediaHelper.isHomeAudio(item)) {
            val currentActivity = ActivityUtils.getTopActivity()
            if (currentActivity is JDBaseActivity) {
                val extraInfo = GsonUtils.fromJson(item.extraInfo, JDHomeMediaItemExtraInfo::class.java)
                JDHomeTrackHelper.trackEndPlay(
                        currentActivity,
                        "Audio",
                        extraInfo.columnType ?: "",
                        item.title.orEmpty(),
                        extraInfo.contentLabel ?: "",
                        item.current,
                        item.duration)
            }
        }
    }

    /**
     * Stopping ends the timer and drops the accumulated total without a final upload.
     */
    override fun onStop(player: QSMediaPlayer) {
        super.onStop(player)
        // 停止定时器
        this.pauseFlag = true
        totalTime = 0
    }

    /**
     * True only for an item whose id starts with "chapter". A null item or id gives false.
     */
    private fun isCourse(item: QSMediaItem?): Boolean {
        if (item != null) {
            if (item.id != null) {
                if (item.id!!.startsWith("chapter")) {
                    return true
                }
            }
        }
        return false
    }

}
