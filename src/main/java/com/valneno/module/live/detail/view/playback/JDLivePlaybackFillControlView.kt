/*
 * Lays out the full-screen playback controls. It inflates its layout into itself, sends button and
 * seek bar input to the attached JDLivePlaybackView, and redraws from that view's state in the
 * refresh hooks. When the host is JDLiveAudienceActivity, it also shows that activity's chat
 * adapter and anchors the list to the top or the bottom on each layout pass. It also asks for
 * older messages when the first item is visible. setPlaybackView must run before any click or
 * hook, since they all read the lateinit playView.
 */
package com.valneno.module.live.detail.view.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewPlaybackFillBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration

/**
 * 全屏界面布局
 */
class JDLivePlaybackFillControlView(context: Context) : JDLivePlaybackBaseControlView(context) {

    /**
     * Passing this as the parent attaches the inflated views to this FrameLayout during
     * construction, so they exist before init wires them up.
     */
    private val binding = JdLiveDetailViewPlaybackFillBinding.inflate(LayoutInflater.from(context), this)

    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The listener is set only when the host is JDLiveAudienceActivity. It is added on attach and
     * removed on detach, so the tree observer stops calling it once the view leaves the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        globalLayoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onDetachedFromWindow() {
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }

    override val playerLayout get() = binding.playerLayout
    override val uiLayout get() = binding.uiLayout
    override val msgRecyclerView get() = binding.recyclerView

    init {
        // 返回按钮退出视频全屏显示
        binding.backView.onClick { playView.changeHalfMode() }

        // 分享视频
        binding.shareView.onClick { playView.share() }

        // 变速按钮
        binding.speedView.onClick { playView.showRate() }

        // 退出视频全屏显示
        binding.toHalfView.onClick { playView.changeHalfMode() }

        // 播放/暂停按钮
        binding.playView.onClick { playView.toggle() }

        binding.smallPlayView.onClick { playView.toggle() }

        // 快退
        binding.backOffView.onClick { playView.rewind() }

        // 快进
        binding.fastForwardView.onClick { playView.forward() }

        binding.bagView.onClick { playView.showBag() }

        // 时间轴拉动
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the time label here. Progress set in code by onSeekChanged
                // writes the label itself.
                if (fromUser) binding.playTimeView.text = progress.toDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                playView.onSeekTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeks once, on release, to the final progress, which uses the same units as the
                // max taken from currentDuration.
                playView.seek(seekBar.progress.toLong())
            }
        })

        binding.bagView.onClick {
            if (context is JDLiveAudienceActivity) {
                context.showBag()
            }
        }

        if (context is JDLiveAudienceActivity) {
            binding.recyclerView.adapter = context.msgAdapter
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Example: a scroll range of 1200 against an extent of 800 means the messages
            // overflow, so stackFromEnd is set and the newest message sits at the bottom. Once the
            // messages fit again, it is cleared and the list starts at the top. Checking the
            // current value first avoids setting it when nothing changes.
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val array = binding.recyclerView.computeVerticalScrollRange() >
                        binding.recyclerView.computeVerticalScrollExtent()
                if (array && !layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = true
                } else if (!array && layoutManager.stackFromEnd) {
                    layoutManager.stackFromEnd = false
                }
            }
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Position 0 means the oldest loaded message is visible, so hdFragment is
                    // asked for more. This can fire on every scroll event while the list stays at
                    // the top.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        context.hdFragment?.loadMore()
                    }
                }
            })
        }
    }

    override fun onPlayerStatusChanged() {
        // Buffering counts as playing, so the small button shows pause while data loads.
        if (playView.isPlayingOrBuffering) {
            binding.smallPlayView.setImageResource(R.drawable.jd_media_pause)
        } else {
            binding.smallPlayView.setImageResource(R.drawable.jd_media_play)
        }
        binding.playView.isSelected = playView.isPlayingOrBuffering
    }

    override fun onControllerChanged() {
        binding.playView.visibility = if (playView.isHideController) INVISIBLE else VISIBLE
        binding.centerBarLayout.visibility = if (playView.isHideController) INVISIBLE else VISIBLE
        // Top and bottom bars are only shown here. Hiding them is left to onUIChanged, so the two
        // hooks can hide the two sets of controls separately.
        if (!playView.isHideController) {
            binding.topLayout.visibility = VISIBLE
            binding.bottomLayout.visibility = VISIBLE
        }
    }

    override fun onUIChanged() {
        binding.topLayout.visibility = if (playView.isHideController) INVISIBLE else VISIBLE
        binding.bottomLayout.visibility = if (playView.isHideController) INVISIBLE else VISIBLE
    }

    override fun onRateChanged() {
        binding.speedTextView.text = playView.rateText
    }

    override fun onSeekChanged() {
        binding.totalTimeView.text = playView.currentDuration().toDuration()
        binding.seekView.max = playView.currentDuration().toInt()
        binding.seekView.secondaryProgress = playView.currentBuffered().toInt()
        // While the seek bar is pressed, the thumb and time label are left to the drag so updates
        // don't pull them back. Max and buffered progress still refresh.
        if (!binding.seekView.isPressed) {
            binding.playTimeView.text = playView.currentProgress().toDuration()
            binding.seekView.progress = playView.currentProgress().toInt()
        }
    }

    override fun onLiveBagCountChanged() {
        // A count of zero or less removes the bag button from the layout with GONE rather than
        // INVISIBLE.
        binding.bagView.visibility = if (playView.liveBagCount > 0) VISIBLE else GONE
        binding.bagView.text = playView.liveBagCount.toString()
    }

}
