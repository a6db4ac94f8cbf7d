/*
 * Wraps one shared ExoPlayer that plays a single URL at a time onto an optional TextureView, using
 * an HLS source for URLs ending in ".m3u8" and a progressive source otherwise. The companion
 * object lazily creates one instance and forwards most calls to it; its play and toggle first
 * close any activity that is in picture-in-picture. ExoPlayer events go out to weakly held
 * Listener objects through invokeListener, and while playback runs a one-second timer posts
 * progress, duration and buffered position on the player's looper. The private url field is the
 * main state: play and toggle build a new media source only when the given URL differs from it,
 * and stopping sets it back to null so the next play reloads. play stops QSMediaAdService, while
 * play2 starts it.
 */
package com.open.qskit.media.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.TextureView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.open.qskit.extension.io
import com.open.qskit.extension.toDuration
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaAdService
import com.open.qskit.media.QSMediaPIPHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class QSAdPlayer {
    var title: String? = null

    var image: String? = null

    companion object {
        /**
         * Created on first access; every companion member below works on this one instance.
         */
        private val instance: QSAdPlayer by lazy { QSAdPlayer() }

        val player get() = instance

        val url get() = player.currentUrl

        var rate: Float
            get() = player.rate
            set(value) {
                player.rate = value
            }

        /**
         * This is the system music-stream level as a 0..1 fraction, not ExoPlayer's own gain (that
         * is currentVolume).
         */
        var volume: Float
            get() = player.volume
            set(value) {
                player.volume = value
            }

        fun addListener(listener: Listener) = player.addListener(listener)
        fun removeListener(listener: Listener) = player.removeListener(listener)

        fun isPlaying() = player.isPlaying
        fun isLoading() = player.isLoading

        /**
         * The default url of null replays whatever URL is already loaded; with none loaded the
         * call does nothing.
         */
        fun toggle(url: String? = null, view: TextureView? = null, isMute: Boolean = false) {
            closePictureInPictureMode()
            player.toggle(url, view, isMute)
        }


        fun play(url: String? = null, view: TextureView? = null, isMute: Boolean = false) {
            closePictureInPictureMode()
            player.play(url, view, isMute)
        }

        /**
         * 关闭画中画
         */
        private fun closePictureInPictureMode() {
            // Scans every open activity and handles only the first one found in
            // picture-in-picture; the == true check treats a null answer as not in that mode.
            val activityList = ActivityUtils.getActivityList()
            for (activity in activityList) {
                val isInPictureInPictureMode =
                    QSMediaPIPHelper.isInPictureInPictureMode(activity) == true
                if (isInPictureInPictureMode) {
                    //关闭画中画并关闭service
                    QSMedia.stop()
                    activity.finish()
                    break
                }
            }

        }
        fun pause() = player.pause()
        fun retry() = player.retry()
        fun seekTo(progress: Long) = player.seekTo(progress)
        /**
         * Kotlin picks the parameterless stop() over stop(fromNotification) here, so this path
         * clears the URL and resets ExoPlayer but neither stops the service nor calls onStop; the
         * texture view is then detached.
         */
        fun stop() {
            player.stop()
            player.exoPlayer.setVideoTextureView(null)
        }

        /**
         * Also resolves to the parameterless stop() before releasing ExoPlayer.
         */
        fun release() = player.release()

        /**
         * Binds straight to ExoPlayer without touching url; passing null detaches the current
         * surface.
         */
        fun bindView(view: TextureView?) = player.exoPlayer.setVideoTextureView(view)

        fun currentDuration() = player.currentDuration
        fun currentProgress() = player.currentProgress

        fun isPlayWhenReady() = player.isPlayWhenReady

        fun setMute(isMute: Boolean) {
            player.setMute(isMute)
        }

        fun getMute() = player.getMute()

        val currentVolume get() = player.exoPlayer.volume
    }

    /**
     * Last URL handed to ExoPlayer; null means nothing is loaded, and play, play2 and toggle
     * compare against it to decide whether to rebuild the source.
     */
    private var url: String? = null

    /**
     * Built on first access with the application context. Because it is a lazy val, once released
     * it is never rebuilt.
     */
    private val exoPlayer: SimpleExoPlayer by lazy {

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()
        SimpleExoPlayer
            .Builder(Utils.getApp())
            .setUseLazyPreparation(true)
            .build()
            .apply {
                setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                repeatMode = Player.REPEAT_MODE_OFF
                // Passing true lets ExoPlayer request and react to audio focus itself.
                setAudioAttributes(audioAttributes, true)
                // Pauses playback when the audio output becomes noisy, e.g. headphones are
                // unplugged.
                setHandleAudioBecomingNoisy(true)
                setForegroundMode(false)
                setWakeMode(C.WAKE_MODE_NONE)
                addListener(object : Player.EventListener {
                    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                        invokeListener {
                            it.onRateChanged(this@QSAdPlayer, playbackParameters.speed)
                            it.volumeChanged(this@QSAdPlayer)
                        }
                    }

                    // Progress callbacks run only while ExoPlayer reports it is actually playing,
                    // so buffering or pausing stops the timer.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            startTimer()
                        } else {
                            stopTimer()
                        }
                    }

                    override fun onLoadingChanged(isLoading: Boolean) {

                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        invokeListener {
                            it.onError(this@QSAdPlayer, error)
                        }
                    }

                    // Each branch also sends volumeChanged, so listeners re-read volume on every
                    // state change.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_BUFFERING -> {
                                invokeListener {
                                    it.onLoadingChanged(this@QSAdPlayer, true)
                                    it.volumeChanged(this@QSAdPlayer)
                                }

                            }
                            // On end, a last onSeek is sent with the buffered position set to the
                            // full duration, so a progress bar shows complete.
                            Player.STATE_ENDED -> invokeListener {
                                it.onEnd(this@QSAdPlayer)
                                it.let { listener ->
                                    listener.onSeek(
                                        this@QSAdPlayer,
                                        currentProgress,
                                        duration = duration,
                                        buffetProgress = duration
                                    )
                                }
                                it.volumeChanged(this@QSAdPlayer)
                            }
                            Player.STATE_IDLE -> invokeListener { it.volumeChanged(this@QSAdPlayer) }
                            // READY reports playWhenReady rather than isPlaying, so a loaded but
                            // paused player sends onPlayChanged(false).
                            Player.STATE_READY -> {
                                if (playWhenReady) {
                                    invokeListener {
                                        it.onPlayChanged(this@QSAdPlayer, true)
                                        it.volumeChanged(this@QSAdPlayer)
                                    }
                                } else {
                                    invokeListener {
                                        it.onPlayChanged(this@QSAdPlayer, false)
                                        it.volumeChanged(this@QSAdPlayer)
                                    }
                                }

                            }
                        }
                    }


                })
                addVideoListener(object : VideoListener {
                    override fun onVideoSizeChanged(
                        width: Int,
                        height: Int,
                        unappliedRotationDegrees: Int,
                        pixelWidthHeightRatio: Float
                    ) {
                        invokeListener { it.onVideoSizeChanged(this@QSAdPlayer, width, height) }
                    }
                })
            }
    }


    /**
     * Entries whose listener was garbage-collected are skipped but not removed; that cleanup
     * happens in addListener and removeListener.
     */
    private fun invokeListener(action: (Listener) -> Unit) {
        listeners.forEach {
            val listener = it.get()
            if (listener != null) {
                action.invoke(listener)
            }
        }
    }

    /**
     * ExoPlayer returns C.TIME_UNSET here while the duration is still unknown.
     */
    val currentDuration get() = exoPlayer.duration

    val currentProgress get() = exoPlayer.currentPosition

    /**
     * Weak references keep registration from holding a listener alive; the caller must keep its
     * own strong reference or callbacks silently stop.
     */
    private val listeners = mutableListOf<WeakReference<Listener>>()

    /**
     * Purges collected entries, then compares by equality, so adding the same listener twice
     * leaves one entry.
     */
    fun addListener(listener: Listener) {
        listeners.removeAll { it.get() == null }
        val result = listeners.firstOrNull { it.get() == listener }
        if (result == null) {
            listeners.add(WeakReference<Listener>(listener))
        }

    }

    /**
     * Removes the given listener and any collected entries in one pass.
     */
    fun removeListener(listener: Listener) {
        listeners.removeAll {
            it.get() == null || it.get() == listener
        }
    }

    /**
     * Reads and writes ExoPlayer's playback speed, e.g. 1.5 for one and a half times normal.
     */
    var rate: Float
        get() = exoPlayer.playbackParameters.speed
        set(value) {
            // Only the speed changes; the pitch keeps its current value.
            exoPlayer
                .setPlaybackParameters(
                    PlaybackParameters(
                        value,
                        exoPlayer.playbackParameters.pitch
                    )
                )
        }

    var volume: Float
        get() = getSystemVolume()
        set(value) {
            setSystemVolume(value)
        }

    /**
     * Maps the music stream between its min and max to 0..1: min 0, max 15, current 6 gives 6/15 =
     * 0.4. With no AudioManager it returns 0f.
     */
    private fun getSystemVolume(): Float {
        val audioManager =
            Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        if (audioManager != null) {
            val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // getStreamMinVolume exists only from API 28; earlier versions use 0 as the minimum.
            val minVol = if (Build.VERSION.SDK_INT >= 28)
                audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            else 0
            return (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - minVol).toFloat() / (maxVol - minVol)
        }
        return 0f

    }

    /**
     * Inverse of getSystemVolume, truncated by toInt: 0.5 with min 0 and max 15 gives 7.5, set as
     * 7. No FLAG_SHOW_UI is passed, so no system volume panel appears.
     */
    private fun setSystemVolume(volume: Float) {
        val audioManager =
            Utils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
        val maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val minVol = if (Build.VERSION.SDK_INT >= 28)
            audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
        else 0
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (minVol + (maxVol - minVol) * volume).toInt(),
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
        exoPlayer.volume
    }


    val currentUrl get() = url


    val isPlaying get() = exoPlayer.isPlaying

    val isLoading get() = exoPlayer.isLoading

    val isPlayWhenReady get() = exoPlayer.playWhenReady

    /**
     * A different URL first tells listeners the old one stopped and ended, then starts the new one
     * with mute off whatever isMute says. The same URL applies isMute and either restarts from 0
     * after the end or flips play/pause.
     */
    fun toggle(url: String? = null, view: TextureView? = null, isMute: Boolean = false) {
        if (this.url == null && url == null) return
        if (url != null && url != this.url) {
            invokeListener {
                it.onPlayChanged(this, false)
                it.onEnd(this)
            }
            play(url, view, false)
        } else {
            setMute(isMute)
            if (exoPlayer.playbackState == Player.STATE_ENDED) {
                exoPlayer.seekTo(0)
                exoPlayer.playWhenReady = true
            } else {
                exoPlayer.playWhenReady = !exoPlayer.playWhenReady
            }
        }
    }

    /**
     * Chooses by ExoPlayer state rather than by URL: ended restarts, idle reloads, and any other
     * state flips play/pause. A null url always does nothing.
     */
    fun toggle2(url: String?, view: TextureView? = null, seek: Long = 0L) {
        if (url == null) return

        when (exoPlayer.playbackState) {
            Player.STATE_ENDED -> {
                exoPlayer.seekTo(0)
                exoPlayer.playWhenReady = true
            }
            Player.STATE_IDLE -> {
                //空闲状态下重新加载url并跳转到指定位置
                url.let {
                    // Clearing url forces play to rebuild the source even when it is the same URL
                    // that was loaded before the stop.
                    this.url = null
                    play(it, view, false)
                    // The seek comes after prepare, so it applies to the source just prepared.
                    exoPlayer.seekTo(seek)
                }
            }
            else -> {
                exoPlayer.playWhenReady = !exoPlayer.playWhenReady
            }
        }
    }

    /**
     * A new URL rebuilds the source, binds the view and prepares it. The same URL or null only
     * resumes, so the view argument is ignored in that case.
     */
    fun play(url: String? = null, view: TextureView? = null, isMute: Boolean = false) {
        if (this.url == null && url == null) return

        setMute(isMute)

        if (url != null && url != this.url) {
            this.url = url
            val context = Utils.getApp()
            val userAgent = Util.getUserAgent(context, context.packageName)
            var mediaSourceFactory = DefaultDataSourceFactory(context, userAgent);
            val mediaSource: MediaSourceFactory =
                if (url.endsWith(".m3u8")) {
                    HlsMediaSource.Factory(mediaSourceFactory)
                        .setTag(url)
                } else ProgressiveMediaSource.Factory(mediaSourceFactory).setTag(url)

            exoPlayer.setVideoTextureView(view)

            exoPlayer
                .prepare(
                    mediaSource
                        .createMediaSource(
                            Uri.parse(url)
                        )
                )
            exoPlayer.playWhenReady = true

            // play and play2 differ here: this one stops QSMediaAdService, while play2 starts it.
            context.stopService(Intent(context, QSMediaAdService::class.java))
        } else {
            exoPlayer.playWhenReady = true
        }
    }

    /**
     * 播放并开启服务
     */
    fun play2(
        url: String? = null,
        title: String? = null,
        image: String? = null,
        view: TextureView? = null,
        isMute: Boolean = false
    ) {
        // Pauses QSMedia on every call. title and image are stored only when the URL changes, and
        // the service is started on both branches.
        if (this.url == null && url == null) return

        QSMedia.pause()
        setMute(isMute)

        if (url != null && url != this.url) {
            this.url = url
            this.title = title
            this.image = image
            val context = Utils.getApp()
            val userAgent = Util.getUserAgent(context, context.packageName)
            var mediaSourceFactory = DefaultDataSourceFactory(context, userAgent);
            val mediaSource: MediaSourceFactory =
                if (url.endsWith(".m3u8")) {
                    HlsMediaSource.Factory(mediaSourceFactory)
                        .setTag(url)
                } else ProgressiveMediaSource.Factory(mediaSourceFactory).setTag(url)

            exoPlayer.setVideoTextureView(view)

            exoPlayer
                .prepare(
                    mediaSource
                        .createMediaSource(
                            Uri.parse(url)
                        )
                )

            exoPlayer.playWhenReady = true

            context.startService(Intent(context, QSMediaAdService::class.java))
        } else {
            exoPlayer.playWhenReady = true
            Utils.getApp().run {
                startService(Intent(this, QSMediaAdService::class.java))
            }
        }
    }

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    fun retry() {
        exoPlayer.retry()
    }

    /**
     * The order matters: notify, stop the service, stop the timer, clear url, reset ExoPlayer,
     * then send onStop, so no progress tick arrives after onStop.
     */
    fun stop(fromNotification: Boolean = false) {
        if (fromNotification) {
            invokeListener {
                it.onStopByNotification()
            }
        }
        Utils.getApp()
            .stopService(Intent(Utils.getApp(), QSMediaAdService::class.java))
        stopTimer()
        this.url = null
        // Passing true resets ExoPlayer, dropping the media and position and leaving it in
        // STATE_IDLE, which toggle2 treats as a reload case.
        exoPlayer.stop(true)
        invokeListener { it.onStop(this) }

    }

    fun seekTo(progress: Long) {
        exoPlayer.seekTo(progress)
    }

    /**
     * Clamps at the duration: position 9800, duration 10000 and step 500 gives 10000 rather than
     * 10300.
     */
    fun forward(increment: Long = 500L) {
        var tmpProgress = exoPlayer.currentPosition + increment
        if (tmpProgress > exoPlayer.duration) {
            tmpProgress = exoPlayer.duration
        }
        seekTo(tmpProgress)
    }

    /**
     * Clamps at zero: position 300 and step 500 gives 0.
     */
    fun rewind(increment: Long = 500L) {
        var tmpProgress = exoPlayer.currentPosition - increment
        if (tmpProgress < 0) {
            tmpProgress = 0
        }
        seekTo(tmpProgress)
    }

    /**
     * Lighter stop: no listener callbacks, no timer or service change.
     */
    fun stop() {
        url = null
        exoPlayer.stop(true)
    }

    /**
     * Call only when done with this instance; the lazy exoPlayer is not rebuilt afterwards.
     */
    fun release() {
        stop()
        exoPlayer.release()
    }

    private var isMute = false

    /**
     * Holds ExoPlayer's gain from before muting so unmuting can restore it.
     */
    private var preVolume = 0f

    /**
     * Muting at gain 0.8 saves 0.8 and sets 0; muting again keeps 0.8 because the gain is already
     * 0. Unmuting restores 0.8 only if the gain is still 0, then clears the saved value.
     * onMuteChanged fires even when nothing changed.
     */
    fun setMute(isMute: Boolean) {
        this.isMute = isMute
        if (isMute) {
            if (exoPlayer.volume > 0f)
                preVolume = exoPlayer.volume
            exoPlayer.volume = 0f
        } else {
            if (preVolume > 0f && exoPlayer.volume == 0f)
                exoPlayer.volume = preVolume
            preVolume = 0f
        }
        invokeListener { it.onMuteChanged(this.isMute) }
    }

    fun getMute() = this.isMute

    /**
     * All methods have empty default bodies, so implementers override only what they need.
     */
    interface Listener {
        /**
         * Callers pass only the Long values; the String parameters default to formatted forms of
         * them.
         */
        fun onSeek(
            player: QSAdPlayer,
            progress: Long,
            progressStr: String = progress.toDuration(false, TimeUnit.MILLISECONDS),
            duration: Long,
            durationStr: String = duration.toDuration(false, TimeUnit.MILLISECONDS),
            buffetProgress: Long,
            buffetProgressStr: String = buffetProgress.toDuration(false, TimeUnit.MILLISECONDS)
        ) {

        }

        fun onRateChanged(player: QSAdPlayer, rate: Float) {

        }

        fun onVideoSizeChanged(player: QSAdPlayer, width: Int, height: Int) {

        }

        fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {

        }

        fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {

        }

        fun onStop(player: QSAdPlayer) {

        }

        fun onError(player: QSAdPlayer, error: Exception) {

        }

        /**
         * 该方法在视频切换结束时触发
         */
        fun onEnd(player: QSAdPlayer) {

        }

        fun onStopByNotification() {

        }

        fun onMuteChanged(mute: Boolean) {

        }

        fun volumeChanged(player: QSAdPlayer) {

        }
    }

    /**
     * Handle of the running progress timer; null when none is active.
     */
    private var disposable: Disposable? = null
    /**
     * Posting on ExoPlayer's application looper keeps player reads and listener callbacks on the
     * thread ExoPlayer expects.
     */
    private val handler by lazy {
        Handler(exoPlayer.applicationLooper)
    }

    private fun startTimer() {
        // Ticks once at once and then every second; each tick hops to the handler and reports only
        // while playWhenReady is set.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .io()
            .subscribe {
                handler.post {
                    if (exoPlayer.playWhenReady) {
                        val duration = this@QSAdPlayer.exoPlayer.duration
                        val progress = this@QSAdPlayer.exoPlayer.currentPosition
                        val buffetProgress = this@QSAdPlayer.exoPlayer.bufferedPosition
                        invokeListener {
                            it.onSeek(
                                this@QSAdPlayer,
                                progress,
                                duration = duration,
                                buffetProgress = buffetProgress
                            )
                        }
                    }
                }
            }
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer is running.
     */
    private fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }


}
