/*
 * Full-screen playback controls: the view inflates its own layout and hands the player container,
 * UI container and message list to the base class. The base class's on…Changed hooks then read
 * state from playView and redraw buttons, seek bar, time labels, bag count and speed text. Clicks
 * and seek-bar drags go back to playView. When the context is a JDLiveAudienceActivity, the
 * message list uses that activity's adapter. It switches between top and bottom stacking as it
 * fills, and it asks hdFragment to load more near its first item. The init block creates the
 * layout listener, but the view registers it only while attached to a window.
 */
package com.valneno.module.live.detail.view.playback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdLiveDetailViewPlaybackFullBinding
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration

class JDLivePlaybackFullControlView(context: Context) :
    JDLivePlaybackBaseControlView(context) {

    private val binding =
        JdLiveDetailViewPlaybackFullBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null unless the context is a JDLiveAudienceActivity; in that case attach and detach do
     * nothing.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the tree observer holds the listener
        // only while this view is attached.
        globalLayoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onDetachedFromWindow() {
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }

    override val playerLayout: ViewGroup
        get() = binding.playerLayout

    override val uiLayout: ViewGroup
        get() = binding.uiLayout

    override fun onPlayerStatusChanged() {
        if (playView.isPlayingOrBuffering) {
            binding.smallPlayView.setImageResource(R.drawable.jd_media_pause)
        } else {
            binding.smallPlayView.setImageResource(R.drawable.jd_media_play)
        }
        // The large play button carries the same playing-or-buffering flag as its selected state.
        binding.playView.isSelected = playView.isPlayingOrBuffering
    }

    override fun onControllerChanged() {
        binding.playerControllerLayout.isInvisible = playView.isHideController
    }

    override fun onSeekChanged() {
        binding.totalTimeView.text = playView.currentDuration().toDuration()
        // Max, buffer and progress all use currentDuration's units, so the thumb sits at progress
        // divided by duration.
        binding.seekView.max = playView.currentDuration().toInt()
        binding.seekView.secondaryProgress = playView.currentBuffered().toInt()
        // While the user holds the thumb, player ticks leave it alone; during that time the drag
        // listener updates the time label.
        if (binding.seekView.isPressed.not()) {
            binding.playTimeView.text = playView.currentProgress().toDuration()
            binding.seekView.progress = playView.currentProgress().toInt()
        }
    }

    override fun onLiveBagCountChanged() {
        // With a count of 0 the badge is invisible, not gone, so its space stays in the layout.
        binding.bagView.isInvisible = playView.liveBagCount == 0
        binding.bagView.text = playView.liveBagCount.toString()
    }

    override val msgRecyclerView: RecyclerView
        get() = binding.recyclerView

    override fun onRateChanged() {
        binding.speedTextView.text = playView.rateText
    }

    override fun onUIChanged() {

    }

    init {
        binding.backView.onClick {
            playView.changeHalfMode()
        }
        binding.speedView.onClick {
            playView.showRate()
        }
        binding.playView.onClick {
            playView.toggle()
        }
        binding.smallPlayView.onClick {
            playView.toggle()
        }
        binding.backOffView.onClick {
            playView.rewind()
        }
        binding.fastForwardView.onClick {
            playView.forward()
        }
        binding.bagView.onClick {
            playView.showBag()
        }

        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags update the label here, because programmatic progress set by
                // onSeekChanged already writes its own text.
                if (fromUser) {
                    binding.playTimeView.text = progress.toDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                playView.onSeekTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek happens only once, on release, with the thumb position in the same
                // units as max.
                playView.seek(seekBar.progress.toLong())
            }
        })

        val audienceActivity = context
        if (audienceActivity is JDLiveAudienceActivity) {
            binding.recyclerView.apply {
                adapter = audienceActivity.msgAdapter
                // The layout manager comes from the inflated layout and must be a
                // LinearLayoutManager for this cast.
                val manager = this.layoutManager as LinearLayoutManager
                // Stack messages from the bottom only once they overflow the list
                globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    this.apply {
                        // For example, a scroll range of 1200 px against an extent of 800 px means
                        // the list overflows, so it stacks from the bottom; 500 against 800 starts
                        // the items at the top.
                        if (computeVerticalScrollRange() > computeVerticalScrollExtent()) {
                            // The flag is written only when it changes, because setting it
                            // requests a layout, and that layout would run this listener again.
                            if (manager.stackFromEnd.not()) {
                                manager.stackFromEnd = true
                            }
                        } else {
                            if (manager.stackFromEnd) {
                                manager.stackFromEnd = false
                            }
                        }
                    }
                }
                addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // This runs on every scroll event while position 0 is visible, so loadMore
                        // can be called many times in one gesture; nothing happens when hdFragment
                        // is null.
                        if (manager.findFirstVisibleItemPosition() == 0) {
                            audienceActivity.hdFragment?.loadMore()
                        }
                    }
                })
            }
        }

    }

}
