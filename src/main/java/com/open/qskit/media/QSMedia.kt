/*
 * Wraps one shared QSMediaPlayer behind a singleton, so callers can drive playback, edit the queue
 * and read state without holding the player themselves. init sets up the Tencent player's licence
 * and cache settings. The lazily built ExoPlayer pieces (database, downloadCache, manager and the
 * data source factories) all share one database and one cache folder, so downloaded media can be
 * replayed from disk. A sleep timer is kept in timerType, timer and timerLiveData: changeTimer
 * starts an RxJava countdown that pauses playback at zero, while the "finish current item" mode is
 * fed by changePlayTimer and cleared by checkPlayTimerToPause.
 */
package com.open.qskit.media

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.open.qskit.extension.task
import com.open.qskit.media.notification.QSMediaNotificationConfig
import com.open.qskit.media.player.QSFileIdSignResult
import com.open.qskit.media.player.QSMediaItem
import com.open.qskit.media.player.QSMediaList
import com.open.qskit.media.player.QSMediaPlayer
import com.open.qskit.media.player.QSPlayMode
import com.open.qskit.media.player.QSPlayStatus
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.model.QSEnv
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXPlayerGlobalSetting
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

object QSMedia {

    /**
     * Sleep-timer modes held in timerType; TIMER_NONE's 0 also serves as the "no time left" value
     * of timer.
     */
    internal const val TIMER_NONE = 0 //不需要
    internal const val TIMER_CURRENT = 1 //等待当前音频完成时关闭
    internal const val TIMER_CUSTOMER = 2 //自定义时长
    internal const val TIMER_10 = 3 //10分钟
    internal const val TIMER_20 = 4 //20分钟
    internal const val TIMER_30 = 5 //30分钟
    internal const val TIMER_60 = 6 //60分钟
    internal const val TIMER_90 = 7 //90分钟

    /**
     * Stays 0 until init stores the caller's id.
     */
    internal var appId: Int = 0

    @get:JvmName("player")
    val player: QSMediaPlayer = QSMediaPlayer()
    var fileIdSignResultListener: ((QSFileIdSignResult) -> Unit)? = null
    @get:JvmName("timerType")
    var timerType = TIMER_NONE
        private set
    @get:JvmName("timer")
    var timer: Long = TIMER_NONE.toLong()
        private set


    fun isFileId(string: String?): Boolean {
        return when {
            string == null -> false
            string.startsWith("/") -> false
            string.startsWith(prefix = "http", ignoreCase = true) -> false
            else -> true
        }
    }

    @get:JvmName("timerLiveData")
    val timerLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>().apply { postValue(TIMER_NONE.toLong()) } }
    private var dispose: Disposable? = null
    lateinit var config: QSMediaNotificationConfig

    /**
     * Must run before Tencent playback; it sets the licence and the cache folder and size of the
     * player SDK.
     */
    fun init(context: Context, appId: Int, licenceURL: String, licenceKey: String) {
        this.appId = appId
        TXLiveBase.getInstance().setLicence(context, licenceURL, licenceKey)
        TXPlayerGlobalSetting.setCacheFolderPath(QSEnv.current.getInternalFilesDir("QSTXMedia"))
        TXPlayerGlobalSetting.setMaxCacheSize(1024)
        TXPlayerGlobalSetting.setDrmProvisionEnv(TXPlayerGlobalSetting.DrmProvisionEnv.DRM_PROVISION_ENV_CN)
    }

    /**
     * Shared by downloadCache and manager, so both track downloads in one database.
     */
    val database by lazy {
        ExoDatabaseProvider(Utils.getApp())
    }

    /**
     * NoOpCacheEvictor never deletes anything, so downloaded files stay until removed explicitly.
     * Being lazy keeps a single SimpleCache on this folder, which ExoPlayer requires.
     */
    internal val downloadCache by lazy {
        //TODO 是否删除无用的文件
        SimpleCache(File(QSEnv.current.getInternalFilesDir("QSMedia")), NoOpCacheEvictor(), database)
    }

    /**
     * Downloads run only while a network is available, with at most 5 at a time, and are written
     * into downloadCache.
     */
    val manager by lazy {
        DownloadManager(Utils.getApp(), database, downloadCache, buildHttpDataSourceFactory())
            .also {
                it.requirements = Requirements(Requirements.NETWORK)
                it.maxParallelDownloads = 5
            }
    }

    /**
     * Each call builds a new factory whose user agent comes from the app and its package name.
     */
    internal fun buildHttpDataSourceFactory(): DefaultDataSourceFactory {
        val app = Utils.getApp()
        return DefaultDataSourceFactory(
            app,
            Util.getUserAgent(app, app.packageName),
        )
    }


    /**
     * Cache reads use FileDataSource; the null sink means nothing fetched upstream is written
     * back, so the cache is read-only here. FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when
     * a cache read fails.
     */
    private fun buildReadOnlyCacheDataSource(upstreamFactory: DataSource.Factory, cache: Cache) =
        CacheDataSourceFactory(
            cache, upstreamFactory, FileDataSource.Factory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null
        )

    /**
     * Playback is served from downloaded bytes when they exist and from the network otherwise,
     * without filling the cache.
     */
    fun buildPlayDataSourceFactory(): DataSource.Factory {
        return buildReadOnlyCacheDataSource(buildHttpDataSourceFactory(), downloadCache)

    }


    /**
     * These properties read straight from player and add no state of their own.
     */
    val list: QSMediaList?
        get() = player.list

    @get:JvmName("listId")
    val listId: String?
        get() = player.listId

    @get:JvmName("currentList")
    val currentList: List<QSMediaItem>?
        get() = player.currentList

    @get:JvmName("currentItem")
    val currentItem: QSMediaItem?
        get() = player.currentItem

    @get:JvmName("currentIndex")
    val currentIndex: Int
        get() = player.currentIndex

    // The accessor forms, for callers written against them.
    fun getPlayer(): QSMediaPlayer = player
    fun getTimerType(): Int = timerType
    fun getTimer(): Long = timer
    fun getTimerLiveData(): MutableLiveData<Long> = timerLiveData
    fun getListId(): String? = listId
    fun getCurrentList(): List<QSMediaItem>? = currentList
    fun getCurrentItem(): QSMediaItem? = currentItem
    fun getCurrentIndex(): Int = currentIndex
    /**
     * Goes through the deprecated status property.
     */
    fun getStatus(): QSMediaPlayer.Status = status
    /**
     * True while buffering too, not just while playing.
     */
    fun isPlayed(): Boolean = isPlayingOrBuffering()
    fun getRate(): Float = rate
    fun setRate(value: Float) {
        rate = value
    }

    @MainThread
    fun indexOf(id: String): Int = player.indexOf(id)

    fun size(): Int = player.size()

    val currentProgress: Long
        get() = player.currentProgress

    val currentBuffered: Long
        get() = player.currentBuffered

    val currentDuration: Long
        get() = player.currentDuration

    val playStatus: QSPlayStatus
        get() = player.playStatus

    fun isBuffering(): Boolean {
        return player.isBuffering
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun isPlayingOrBuffering(): Boolean {
        return player.isPlayingOrBuffering
    }

    /**
     * An item is loaded, so it can be played, paused and sought.
     */
    val canToggle: Boolean
        get() = currentItem != null

    /**
     * The list holds more than one item, so previous and next can move.
     */
    val canControl: Boolean
        get() = player.hasNext() || player.hasPrevious()


    @Deprecated(message = "del")
    @get:JvmName("status")
    val status: QSMediaPlayer.Status
        get() = player.status

    @Deprecated(message = "del")
    @get:JvmName("isPlayedState")
    val isPlayed: Boolean
        get() = isPlayingOrBuffering()


    var repeat: Int
        get() = player.repeat
        set(value) {
            player.repeat = value
        }

    @get:JvmName("rate")
    @set:JvmName("rate")
    var rate: Float
        get() = player.rate
        set(value) {
            player.rate = value
        }

    @MainThread
    fun addListener(listener: QSPlayerListener) {
        player.addListener(listener)
    }

    @MainThread
    fun removeListener(listener: QSPlayerListener) {
        player.removeListener(listener)
    }

    @MainThread
    fun observer(owner: LifecycleOwner, listener: QSPlayerListener) {
        player.observer(owner, listener)
    }


    /**
     * Every prepare overload uses "qs_media_list_id" when no list id is given.
     */
    fun prepare(id: String = "qs_media_list_id", play: QSPlayMode = QSPlayMode.Auto) {
        player.prepare(id, play)
    }

    @MainThread
    fun prepare(
        id: String = "qs_media_list_id",
        info: Map<String, String>? = null,
        replace: Boolean = true,
        play: QSPlayMode = QSPlayMode.Auto,
        index: Int = 0,
        progress: Long? = null,
        items: List<QSMediaItem>,
    ) {
        player.prepare(id, info, replace, play, index, progress, items)
    }

    /**
     * addIndex comes after the vararg, so callers can set it only by name.
     */
    fun prepare(
        id: String = "qs_media_list_id",
        info: Map<String, String>? = null,
        replace: Boolean = true,
        play: QSPlayMode = QSPlayMode.Auto,
        index: Int = 0,
        progress: Long? = null,
        vararg items: QSMediaItem,
        addIndex: Int? = null
    ) {
        player.prepare(id, info, replace, play, index, progress, items.toList(), addIndex)
    }

    @MainThread
    fun play(index: Int, progress: Long? = null) {
        player.play(index, progress)
    }

    fun play() {
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun toggle() {
        player.toggle()
    }

    fun hasNext(): Boolean {
        return player.hasNext()
    }

    fun next() {
        player.next()
    }

    fun hasPrevious(): Boolean {
        return player.hasPrevious()
    }

    fun previous() {
        player.previous()
    }

    /**
     * index defaults to the player's size at call time, so items go to the end of the queue.
     */
    @MainThread
    fun add(
        play: Boolean = false,
        progress: Long? = null,
        index: Int = player.size(),
        playIndex: Int = 0,
        vararg items: QSMediaItem
    ) {
        player.add(items.toList(), play, progress, index, playIndex)
    }

    @MainThread
    fun add(
        play: Boolean = false,
        progress: Long? = null,
        index: Int = player.size(),
        playIndex: Int = 0,
        items: List<QSMediaItem>
    ) {
        player.add(items, play, progress, index, playIndex)
    }

    @MainThread
    fun remove(index: Int) {
        player.remove(index)
    }

    @MainThread
    fun remove(from: Int, to: Int) {
        player.remove(from, to)
    }

    @MainThread
    fun move(from: Int, to: Int) {
        player.move(from, to)
    }

    @MainThread
    fun moveAndPlay(from: Int, to: Int, play: Boolean = false) {
        player.moveAndPlay(from, to, play)
    }

    fun seek(position: Long) {
        player.seek(position)
    }

    /**
     * The default step is 15 000 ms, and rewind uses the same amount.
     */
    fun forward(increment: Long = 15 * 1000) {
        player.forward(increment)
    }

    fun rewind(increment: Long = 15 * 1000) {
        player.rewind(increment)
    }

    fun stop() {
        player.stop()
    }

    /**
     * 停止播放和关闭悬浮窗
     */
    @MainThread
    fun stopMediaAndPictureInPicture() {
        // Stops playback, then finishes the first activity found in picture-in-picture mode; the
        // break leaves any others alone.
        QSMedia.stop()
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (QSMediaPIPHelper.isInPictureInPictureMode(activity)) {
                activity.finish()
                break
            }
        }
    }

    @MainThread
    fun changeTimer(type: Int, time: Long = 0) {
        // Cancels any running countdown first, so two intervals never tick at once.
        stopTimer()
        val realTimer = getRealTimer(type, time)
        timerType = type
        setTimer(realTimer)
        // The "current item" mode has no countdown; changePlayTimer fills in the remaining time
        // from the playback position.
        if (type == TIMER_CURRENT) return
        // No countdown for a zero time, for example TIMER_CUSTOMER with time 0 or an unknown type.
        if (realTimer <= 0) return
        // Ticks every second after a one-second delay. For TIMER_10, timer starts at 600000; tick
        // 599 leaves 1000, and tick 600 clears the mode and pauses, about ten minutes in.
        dispose = Observable.interval(1, 1, TimeUnit.SECONDS)
            .task {
                if (timer > 1000) {
                    setTimer(timer - 1000)
                } else {
                    //TODO  播放完成关闭是否需要关掉播放器
                    timerType = TIMER_NONE
                    setTimer(TIMER_NONE.toLong())
                    // Disposes the subscription from inside its own tick, so no later tick runs.
                    stopTimer()
                    QSMedia.pause()
                }
            }
    }

    @MainThread
    internal fun setTimer(time: Long) {
        timer = time
        timerLiveData.postValue(time)
    }

    /**
     * Only has an effect in TIMER_CURRENT mode, where the remaining time is the rest of the item:
     * duration 180000 at current 60000 sets 120000.
     */
    fun changePlayTimer(current: Long, duration: Long) {
        if (timerType == TIMER_CURRENT) {
            setTimer(duration - current)
        }
    }


    /**
     * 播放完成后是否继续播放，默认不继续播放，需要切换到暂停
     */
    fun checkPlayTimerToPause(): Boolean {
        return if (timerType == TIMER_CURRENT) {
            timerType = TIMER_NONE
            setTimer(TIMER_NONE.toLong())
            true
        } else {
            false
        }
    }


    internal fun stopTimer() {
        // The Disposable is kept after disposal, but RxJava's dispose is idempotent, so repeated
        // calls do nothing.
        dispose?.dispose()
    }


    /**
     * Preset types become milliseconds, for example TIMER_30 gives 1800000. TIMER_CURRENT and
     * TIMER_CUSTOMER use the caller's time, and any other type gives 0.
     */
    private fun getRealTimer(type: Int, time: Long): Long = when {
        type == TIMER_CURRENT -> time
        type == TIMER_CUSTOMER -> time
        type == TIMER_10 -> 10 * 60 * 1000L
        type == TIMER_20 -> 20 * 60 * 1000L
        type == TIMER_30 -> 30 * 60 * 1000L
        type == TIMER_60 -> 60 * 60 * 1000L
        type == TIMER_90 -> 90 * 60 * 1000L
        else -> TIMER_NONE.toLong()
    }
}
