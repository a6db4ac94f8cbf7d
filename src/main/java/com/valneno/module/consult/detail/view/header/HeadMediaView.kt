/*
 * Shows a consultant's header media as a swipeable banner and drives the shared QSAdPlayer for
 * that consultant's single video or audio clip. setData picks video over audio, resolves its URL,
 * sets looping and the page indicator, and installs MediaAdapter, which builds an avatar, video or
 * image holder per item type. Page changes and host lifecycle events pause and resume video only
 * while the player holds this view's URL, with needResumePlay remembering a pause to undo. Player
 * callbacks, received only while attached, drive the audio toggle icon, remaining time and
 * progress bar.
 */
package com.valneno.module.consult.detail.view.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valneno.module.common.image.JDNetImageViewActivity
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ExpertHeadMedia
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewConsultantMediasBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.media.player.QSAdPlayer
import com.open.qskit.utils.QSToastUtil
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class HeadMediaView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet), QSAdPlayer.Listener {
    /**
     * Inflated straight into this FrameLayout, so the layout's views become its children.
     */
    private val binding =
        ConsultViewConsultantMediasBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        // Acts only in audio mode with a resolved URL; the icon is then updated by onPlayChanged,
        // not here.
        binding.layoutAudioToggle.onClick {
            if (mediaType == MEDIA_TYPE_AUDIO) {
                val url = resUrl
                if (!url.isNullOrEmpty()) {
                    QSAdPlayer.toggle(url)
                }
            }
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Stored so the lifecycle observer can tell whether the video page, page 0, is
                // showing.
                currentPosition = position
                if (mediaType == MEDIA_TYPE_VIDEO) {
                    // Leaving page 0 while this view's video plays pauses it and sets
                    // needResumePlay; returning to page 0 resumes it with the player's current
                    // mute setting. Example: swipe to page 1 mid-play pauses and flags, swipe back
                    // to 0 resumes and clears the flag.
                    if (position == 0) {
                        if (isCurrent() && needResumePlay) {
                            needResumePlay = false
                            QSAdPlayer.toggle(isMute = QSAdPlayer.getMute())
                        }
                    } else {
                        if (isCurrent() && QSAdPlayer.isPlaying()) {
                            needResumePlay = true
                            QSAdPlayer.pause()
                        } else {
                            // Cleared so a later return to page 0 does not start a video that was
                            // not playing.
                            needResumePlay = false
                        }
                    }
                }
                // Indicator is 1-based: position 0 shows "1".
                binding.tvIndicatorIndex.text = (position + 1).toString()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so a detached view gets no player callbacks.
        QSAdPlayer.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSAdPlayer.removeListener(this)
    }

    /**
     * Each call adds another observer, so calling it twice pauses and resumes twice.
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Pauses even while still loading, so playback does not start behind a paused
                // screen.
                if (mediaType == MEDIA_TYPE_VIDEO && currentPosition == 0 && isCurrent() && (QSAdPlayer.isPlaying() || QSAdPlayer.isLoading())) {
                    needResumePlay = true
                    QSAdPlayer.pause()
                }
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                if (mediaType == MEDIA_TYPE_VIDEO && currentPosition == 0 && isCurrent() && needResumePlay) {
                    needResumePlay = false
                    // Resumes only if the player is not already playing, to avoid toggling it into
                    // a pause.
                    if (isCurrent() && !QSAdPlayer.isPlaying()) {
                        QSAdPlayer.toggle(isMute = QSAdPlayer.getMute())
                    }
                }
                super.onResume(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Stops only when the player holds this view's URL, leaving other playback alone.
                if (isCurrent()) {
                    QSAdPlayer.stop()
                }
                super.onDestroy(owner)
            }
        })
    }

    private var data: JDConsultantDetailData? = null
    private var trackHelper: JDConsultTrackHelper? = null
    private var currentPosition = 0

    /**
     * True when this view paused its own video and should resume it on page 0 or on resume.
     */
    private var needResumePlay = false
    /**
     * Full URL from JDNetwork.getFileURL; isCurrent compares it to QSAdPlayer.url.
     */
    private var resUrl: String? = null
    /**
     * Null when the data has neither a video nor an audio URL.
     */
    private var mediaType: String? = null

    fun setData(data: JDConsultantDetailData?, trackHelper: JDConsultTrackHelper) {
        this.data = data
        this.trackHelper = trackHelper
        // Reset so a pause recorded for earlier data is never resumed for new data.
        needResumePlay = false
        if (!data?.videoUrl.isNullOrEmpty()) {
            this.resUrl = JDNetwork.getFileURL(data?.videoUrl)
            this.mediaType = MEDIA_TYPE_VIDEO
            binding.layoutAudioToggle.visibility = GONE
        } else if (!data?.audioUrl.isNullOrEmpty()) {
            this.resUrl = JDNetwork.getFileURL(data?.audioUrl)
            this.mediaType = MEDIA_TYPE_AUDIO
            binding.layoutAudioToggle.visibility = VISIBLE
        } else {
            this.resUrl = null
            this.mediaType = null
            binding.layoutAudioToggle.visibility = GONE
        }
        var isAutoLoop = true
        // Video disables auto-looping so the banner does not rotate away from the playing video;
        // otherwise pages advance every 5000 ms.
        if (mediaType == MEDIA_TYPE_VIDEO) {
            isAutoLoop = false
            binding.banner.isAutoLoop(false)
        } else {
            binding.banner.isAutoLoop(true)
            binding.banner.setLoopTime(5 * 1000L)
        }
        // Text indicator appears only with more than one item; a null list counts as 0.
        if ((data?.headMedias?.size ?: 0) > 1) {
            binding.layoutTextIndicator.visibility = VISIBLE
        } else {
            binding.layoutTextIndicator.visibility = GONE
        }
        binding.tvIndicatorCount.text = (data?.headMedias?.size ?: 0).toString()
        binding.tvIndicatorIndex.text = "1"
        val banner = binding.banner.setAdapter(
            MediaAdapter(
                data?.headMedias, trackHelper
            ), isAutoLoop
        )
        
        // Collects previewable images, skipping video items and empty images, and maps the tapped
        // item to its index in that filtered list. Example: items [image A, video, image B],
        // tapping B gives imgs [A, B] and jumpIndex 1. A tapped item not in the list leaves
        // jumpIndex at 0; with no images nothing opens.
        banner.setOnBannerListener { data, position ->
            val imgs = ArrayList<String>()
            var jumpIndex = 0
            this.data?.headMedias?.forEach {
                // type 2 is a video item, which has no image to preview
                if (it.type != 2) {
                    val image = it.image
                    if (!image.isNullOrEmpty()) {
                        imgs.add(image)
                        if (data == it) {
                            jumpIndex = imgs.size - 1
                        }
                    }
                }
            }
            if (imgs.size > 0) {
                trackHelper.trackButtonClick("head-image")
                JDNetImageViewActivity.startForUrl(banner.context, imgs, jumpIndex)
            }
        }
    }

    class MediaAdapter(
        val datas: List<ExpertHeadMedia>?,
        val trackHelper: JDConsultTrackHelper
    ) :
        BannerAdapter<ExpertHeadMedia, IJDConsultantBannerHolder>(datas) {
        override fun getItemViewType(position: Int): Int {
            // getRealPosition maps the banner's looping position to a data index; a null list or
            // item yields type 0, the avatar holder.
            return datas?.get(getRealPosition(position))?.type
                ?: 0
        }

        // 0: avatar, 2: video, anything else: image
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): IJDConsultantBannerHolder {
            return when (viewType) {
                0 -> {
                    HeaderAvatarView(parent)
                }
                2 -> {
                    HeaderVideoView(parent)
                }
                else -> {
                    HeaderImageView(parent)
                }
            }
        }

        override fun onBindView(
            holder: IJDConsultantBannerHolder?,
            data: ExpertHeadMedia?,
            position: Int,
            size: Int
        ) {
            // Every holder gets the shared trackHelper along with its item.
            holder?.setData(data, trackHelper)
        }
    }


    override fun onLoadingChanged(player: QSAdPlayer, isLoading: Boolean) {
        if (isCurrent()) {
        }
    }

    override fun onPlayChanged(player: QSAdPlayer, isPlaying: Boolean) {
        // Only audio mode for this view's URL reacts, since the player reports events for whatever
        // it is playing.
        if (mediaType == MEDIA_TYPE_AUDIO && isCurrent()) {
            if (isPlaying) {
                binding.ivAudioToggle.setImageResource(R.drawable.jd_consult_audio_pause)
            } else {
                binding.ivAudioToggle.setImageResource(R.drawable.jd_consult_audio_play)
            }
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
        if (mediaType == MEDIA_TYPE_AUDIO && isCurrent()) {
            binding.tvAudioTime.visibility = VISIBLE
            // Shows remaining, not elapsed, time as mm:ss. Example: duration 125000 and progress
            // 5000 give offset 120, minute 2, second 0, text "02:00".
            val offset = (duration - progress) / 1000
            val minute = offset / 60
            val second = offset % 60
            val buff = StringBuilder()
            if (minute <= 9) {
                buff.append("0")
            }
            buff.append(minute).append(":")
            if (second > 9) {

            } else {
                buff.append("0")
            }
            buff.append(second)
            binding.tvAudioTime.text = buff.toString()
            // Progress bar takes raw progress and duration in the player's units.
            binding.audioProgress.setProgress(progress, duration)
        }
    }

    /**
     * On end the time is hidden and the icon reset to play.
     */
    override fun onEnd(player: QSAdPlayer) {
        if (mediaType == MEDIA_TYPE_AUDIO && isCurrent()) {
            binding.tvAudioTime.visibility = GONE
            binding.ivAudioToggle.setImageResource(R.drawable.jd_consult_audio_play)
        }
    }

    override fun onError(player: QSAdPlayer, error: Exception) {
        if (mediaType == MEDIA_TYPE_AUDIO && isCurrent()) {
            binding.tvAudioTime.visibility = GONE
            binding.ivAudioToggle.setImageResource(R.drawable.jd_consult_audio_play)
            // The error's message is shown as a toast after resetting the audio controls.
            QSToastUtil.show(error.message)
        }
    }

    private fun isCurrent(): Boolean {
        // An empty or null URL never counts as current, even if the player's URL is also empty.
        return !resUrl.isNullOrEmpty() && QSAdPlayer.url == resUrl
    }

    companion object {
        private const val MEDIA_TYPE_AUDIO = "audio"
        private const val MEDIA_TYPE_VIDEO = "video"
    }
}
