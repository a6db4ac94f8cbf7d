/*
 * Video playback view that wraps one QSAdPlayer and drives two control layers, one for portrait
 * and one for landscape. Orientation decides which of the two layers is visible. prepare must set
 * src before anything else, because every player callback is ignored while src is null. Taps show
 * or hide the controls, double taps toggle playback, and a 3-second timer hides the controls again
 * while playing. The play position is saved through QSSimpleMediaItem on pause, error and destroy,
 * and reset to 0 on end. toggle reads it back.
 */
package com.valneno.smileback.live.live.liveRoom.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveViewPlayBackViedoViewBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.media.player.QSAdPlayer
import com.open.qskit.media.player.QSSimpleMediaItem
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class JDLivePlayBackVideoView(context: Context, attrs: AttributeSet? = null) :
    QMUIConstraintLayout(context, attrs), QSAdPlayer.Listener {

    private val binding: JdLiveViewPlayBackViedoViewBinding
    private val player = QSAdPlayer()
    /**
     * A null value means no address has been set yet; isCurrent is based on this field.
     */
    private var src: String? = null
    private var disposable: Disposable? = null
    /**
     * Tracks whether the controls are showing; the single-tap handler flips the controls based on
     * it.
     */
    private var showControl = true
    /**
     * Assigned later in init than the touch listener that reads it, which is safe because that
     * listener only reads it when a touch arrives.
     */
    private lateinit var gestureDetector: GestureDetector

    var shareListener:((() -> Unit)?) = null
    var backListener:((() -> Unit)?) = null
    var eventListener: OnPlayEventListener? = null

    interface OnPlayEventListener {
        fun onControllerVisible(isVisible: Boolean)
        fun onPause(watchTime: Long, duration: Long)
        fun onPlay()
        fun onEnd()
        fun onError()
        fun onClickFullScreenStatus()
    }

    fun onFullScreenStatusChanged(isFull: Boolean){

    }

    init {
        binding = inflateBinding(JdLiveViewPlayBackViedoViewBinding::class.java, LayoutInflater.from(context), this, true)
        binding.portraitView.videoView = this
        binding.landscapeView.videoView = this
        binding.qsAdTouchView.setOnClickListener {
        }
        binding.qsAdTouchView.setOnTouchListener (object : View.OnTouchListener{
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Every touch on the overlay goes to the gesture detector, and its result decides
                // whether the event is consumed.
                return gestureDetector.onTouchEvent(event)
            }

        })
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // When no source is set or the player is not set to play, the tap is still
                    // consumed but does nothing.
                    if (!isCurrent() || !player.isPlayWhenReady) {
                        //无效播放状态
                    } else {
                        // Shown controls hide at once. Hidden controls are shown and the auto-hide
                        // timer starts.
                        if (showControl) {
                            toggleControl(false)
                            return true
                        }
                        toggleControl(true)
                        timerDismissControl()
                    }
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    toggle()
                    return true
                }
            })

    }

    //当返回键被按中，播放器是否消费掉
    fun canBack(): Boolean {
        // Returns false only while the landscape layer is visible and either hideRate() returns
        // false or the layer is locked. In every other case it returns true.
        if (binding.landscapeView.visibility == View.VISIBLE) {
            if (!binding.landscapeView.hideRate()) {
                return false
            }
            //如果锁住，则屏幕不动
            if (binding.landscapeView.isLock()) {
                return false
            }
        }
        return true
    }

    fun back() {
        backListener?.invoke()
    }

    fun share(){
        shareListener?.invoke()
    }

    //视频切换倍速时
    fun setSpeed(rate: Float) {
        // The rate goes to the player and to both layers, so the portrait and landscape speed
        // displays stay the same.
        player.rate = rate
        binding.portraitView.setSpeed(rate)
        binding.landscapeView.setSpeed(rate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //设置监听
        player.addListener(this)
        onOrientationChanged()
        if (showControl && isPlaying()) {
            // Detaching cancels the auto-hide timer, so it is started again here.
            timerDismissControl()
        }
    }

    //取消监听
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.removeListener(this)
        timerCancel()
    }

    fun destroy() {
        // Progress is saved before stopping, while the player still holds the position.
        saveSeek()
        timerCancel()
        if (isCurrent()) {
            player.stop()
        }
    }

    //重置UI
    private fun resetUI() {
        // Runs only when a non-empty source is set and the player is not playing. It shows the
        // controls and the cover and refreshes both layers.
        if (!src.isNullOrEmpty() && !player.isPlaying) {
            toggleControl(true)
            binding.qsAdCover.visibility = View.VISIBLE
            onPlayChanged()
            // 通知播放结束或停止了
            eventListener?.onControllerVisible(true)
        }
    }

    private fun toggleControl(show: Boolean) {
        // Cancels any pending auto-hide, so a change made here is not undone three seconds later.
        timerCancel()
        showControl = show
        binding.portraitView.toggleControl(show)
        binding.landscapeView.toggleControl(show)
        //通知出现、消失的监听
        eventListener?.onControllerVisible(show)
    }

    fun timerCancel() {
        disposable?.dispose()
    }

    private fun timerDismissControl() {
        timerCancel()
        // The timer runs off the main thread, but toggleControl runs on the main thread because
        // the views are touched there.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                toggleControl(false)
            }
    }

    //是否已设置播放地址
    private fun isCurrent(): Boolean {
        return src != null
    }

    fun fullScreen() {
        eventListener?.onClickFullScreenStatus()
    }

    fun backOff() {
        player.rewind(15_000L)
    }

    fun fastForward() {
        player.forward(15_000L)
    }

    fun currentRate(): Float {
        return player.rate
    }

    fun setCover(cover: String?) {
        binding.qsAdCover.loadImage(cover)
    }

    //拖动进度条时
    fun seek(progress: Int) {
        player.seekTo(progress.toLong())
    }

    fun prepare(src: String, title: String? = null, cover: String? = null) {
        binding.qsAdCover.loadImage(cover)
        this.src = src
        resetUI()
    }

    fun toggle() {
        //读取上次播放的进度
        val media = QSSimpleMediaItem.get(src)
        player.toggle2(src, findViewById<TextureView>(R.id.qs_ad_display), media)
    }

    fun play() {
        player.play(src, findViewById<TextureView>(R.id.qs_ad_display))
        eventListener?.onPlay()
    }

    //是否播放中
    fun isPlaying(): Boolean {
        return isCurrent() && player.isPlaying
    }

    //是否缓冲中
    fun isBuffering(): Boolean {
        // Buffering means the player is set to play but is not yet playing.
        return isPlayWhenReady() && !isPlaying()
    }

    //是否就绪
    fun isPlayWhenReady(): Boolean {
        return isCurrent() && player.isPlayWhenReady
    }

    //是否加载中
    fun isLoading(): Boolean {
        return isCurrent() && player.isLoading
    }

    fun pause() {
        if (isCurrent()) {
            player.pause()
        }
    }

    private fun onPlayChanged() {
        binding.portraitView.onPlayChanged()
        binding.landscapeView.onPlayChanged()
    }

    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        if (isCurrent()) {
            onPlayChanged()
        }
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        if (isCurrent()) {
            onPlayChanged()
            // Playing hides the cover and starts the auto-hide timer. Pausing shows the controls
            // and saves the position further down. onControllerVisible(true) is sent in both
            // cases.
            if(isPlaying) binding.qsAdCover.visibility = View.GONE
            if(isPlaying){
                timerDismissControl()
            } else {
                toggleControl(true)
            }
            //通知出现、消失的监听
            eventListener?.onControllerVisible(true)
            if (isPlaying) {
                // 开始播放
                eventListener?.onPlay()
            } else {
                // 暂停
                eventListener?.onPause(player.currentProgress, player.currentDuration)
            }
            if (!isPlaying) {
                saveSeek()
            }
        }
    }

    /**
     * The display is fitted inside the view with the video's aspect ratio kept. Example: a
     * 1080×1920 view has ratio 0.5625, and a 1920×1080 video has ratio 1.78. The else branch
     * applies, so the width is MATCH_PARENT and the height is 1080 / 1920 × 1080 = 607.
     */
    override fun onVideoSizeChanged(player: QSAdPlayer, width: Int, height: Int) {
        if (isCurrent()) {
            val layoutParams = binding.qsAdDisplay.layoutParams
            val containerSizeRatio = this.width.toFloat() / this.height
            val videoSizeRatio = width.toFloat() / height
            if (containerSizeRatio > videoSizeRatio) {
                layoutParams.width = (this.height / height.toFloat() * width).toInt()
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (this.width / width.toFloat() * height).toInt()
            }
            binding.qsAdDisplay.layoutParams = layoutParams
        }
    }

    override fun onSeek(
        player: QSAdPlayer,
        progress: Long,
        progressStr: String,
        duration: Long,
        durationStr: String,
        buffetProgress: Long,
        buffetProgressStr: String
    ) {
        if (isCurrent()) {
            binding.portraitView.onSeek(progress, progressStr, duration, durationStr)
            binding.landscapeView.onSeek(progress, progressStr, duration, durationStr)
        }
    }

    override fun onEnd(player: QSAdPlayer) {
        if (isCurrent()) {
            // Pausing and seeking to 0 leaves the player at the start. Storing 0 below makes the
            // next toggle start from the beginning.
            player.pause()
            player.seekTo(0L)
            resetUI()
            // 通知播放结束
            eventListener?.onEnd()
            //同步播放进度
            QSSimpleMediaItem.put(src, 0)
        }
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        if (isCurrent()) {
            player.pause()
            resetUI()
            // 回调错误事件
            eventListener?.onError()
            // Saving after the pause keeps the position reached before the error.
            saveSeek()
        }
    }

    private fun saveSeek() {
        // A duration of 0 means the media has not loaded yet, so the stored position is left
        // untouched.
        if (player.currentDuration > 0) {
            //持久化播放进度
            QSSimpleMediaItem.put(src, player.currentProgress)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onOrientationChanged()
    }

    private fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Exactly one of the two layers is visible, chosen by the current orientation.
     */
    private fun onOrientationChanged() {
        val portrait = isPortrait()
        binding.portraitView.visibility = if(portrait) View.VISIBLE else View.GONE
        binding.landscapeView.visibility = if(portrait) View.GONE else View.VISIBLE
    }

}
