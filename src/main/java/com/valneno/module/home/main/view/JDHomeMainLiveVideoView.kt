/*
 * Plays a muted live stream over a cover image, and runs only while three conditions hold
 * together: a non-blank URL is set, the lifecycle owner is at least RESUMED, and the view is
 * attached to a window. Window attachment, lifecycle events and setData each update one of these
 * conditions and then call changePlay, which either starts or stops the TXLivePlayer. Whenever
 * playback stops, the cover is shown again. It is hidden only after the player reports its first
 * rendered frame.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valneno.smileback.databinding.JdHomeMainViewLiveVideoBinding
import com.open.qskit.extension.loadImage
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

class JDHomeMainLiveVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), LifecycleEventObserver, ITXLivePlayListener {
    private val mLivePlayer: TXLivePlayer = TXLivePlayer(context)
    private val binding: JdHomeMainViewLiveVideoBinding
    private var play = false
    /**
     * True while the owner's lifecycle target state is at least RESUMED. Only onStateChanged sets
     * it, so it stays false until setLifecycleOwner has been called.
     */
    private var resume = false
    private var attached = false
    private var playUrl: String? = null
    private var owner: LifecycleOwner? = null

    init {
        // Inflating with attachToParent set to true makes the layout a child of this FrameLayout.
        binding = JdHomeMainViewLiveVideoBinding.inflate(LayoutInflater.from(context), this, true)
        mLivePlayer.setPlayListener(this)
        mLivePlayer.enableHardwareDecode(true)
        val config = TXLivePlayConfig()
        mLivePlayer.setRenderMode(1)
        mLivePlayer.setPlayerView(binding.cdnVideoPlayer)
        mLivePlayer.setConfig(config)
        mLivePlayer.setMute(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        changePlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        changePlay()
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Registering the same owner again is skipped so the observer is not added twice. The
        // previous owner's observer is removed so its lifecycle no longer drives playback.
        if (this.owner == owner) return
        this.owner?.lifecycle?.removeObserver(this)
        this.owner = owner
        // addObserver replays events up to the owner's current state, so an owner that is already
        // resumed sets resume right away.
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // For example, ON_PAUSE has target state STARTED, which sets resume to false and stops the
        // stream. ON_RESUME targets RESUMED, which allows play again.
        resume = event.targetState.isAtLeast(Lifecycle.State.RESUMED)
        changePlay()
    }

    private fun isCanPlay(): Boolean {
        // For example, a valid URL on a resumed screen still gives false while the view is
        // detached, so changePlay stops the stream.
        return playUrl?.isNotBlank() == true && resume && attached
    }

    private fun changePlay() {
        if (isCanPlay())
            play()
        else
            stop()
    }

    private fun play() {
        // 1: live FLV stream
        mLivePlayer.startLivePlay(playUrl, 1)
    }

    fun stop() {
        binding.liveImageView.visibility = View.VISIBLE
        mLivePlayer.stopPlay(false)
    }

    override fun onPlayEvent(event: Int, data: Bundle?) {
        // -2301: network disconnected, 2006: play end, 2034: first video frame rendered
        if (event == -2301 || event == 2006) {
            stop()
        } else if (event == 2034) {
            // Hiding the cover only after a frame is drawn means the user sees the cover instead
            // of an empty player while the stream connects.
            binding.liveImageView.visibility = View.GONE
        }
    }

    override fun onNetStatus(data: Bundle?) {

    }

    fun setData(coverUrl: String?, playUrl: String?) {
        binding.liveImageView.visibility = View.VISIBLE
        binding.liveImageView.loadImage(coverUrl)
        this.playUrl = playUrl
        // Stopping first ends any stream from the previous URL, even when the new URL can play at
        // once.
        stop()
        if (isCanPlay())
            play()
    }
}
