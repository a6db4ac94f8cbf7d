/*
 * Shows one intro audio item with a play button, seek bar and rate label, all driving the shared
 * QSMediaAdPlayer.player. The view listens to the player only while it is attached to a window.
 * Player callbacks and controls change the UI or playback only when isCurrent holds, that is when
 * the player's current item matches this view's src. setData must run first: it stores src, wires
 * the clicks and the seek bar, and pushes the initial UI state. A tap on an item that is not
 * current prepares a new media item from the chapter detail or, without one, from course data.
 */
package com.valneno.smileback.course.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.module.course.detail.dialog.JDCourseIntroAudioRateDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.model.JDChapterDetail
import com.valneno.smileback.course.detail.model.JDIntroInfo
import com.valneno.smileback.course.detail.utils.JDChapterIntroAudioSp
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.databinding.JdCourseWidgetIntroAudioBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toDuration
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.open.qskit.media.player.QSMediaAdPlayer
import com.open.qskit.media.player.QSPlayerListener
import com.open.qskit.media.player.QSSimpleMediaItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/*
    describe: 音频控件
 */
class JDIntroAudioView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), QSPlayerListener {

    private var data: JDIntroInfo? = null
    private var courseId: String? = null
    /**
     * This is file_id when present, otherwise intro_content, and it is the key that isCurrent
     * compares against the player.
     */
    private var src: String? = null
    private val binding: JdCourseWidgetIntroAudioBinding = inflateBinding(JdCourseWidgetIntroAudioBinding::class.java, LayoutInflater.from(context), this, true)
    /**
     * The player is a shared instance, so checks of this view's state go through isCurrent rather
     * than the player's status alone.
     */
    private var player: QSMediaAdPlayer = QSMediaAdPlayer.player

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 添加音频监听
        player.addListener(this)
    }

    /**
     * On detach, playback is stopped only when this view's item is the one loaded.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 移除音频监听
        player.removeListener(this)
        // 停止播放
        if (isCurrent()) player.stop()
    }

    /*
        设置数据
     */
    @SuppressLint("AutoDispose")
    fun setData(data: JDIntroInfo, courseId: String? = null, detail: JDChapterDetail? = null) {
        this.data = data
        this.courseId = courseId
        this.src = data.file_id ?: data.intro_content
        // 音频标题
        binding.courseTitleView.text = data.media_title
        // 播放状态点击事件
        binding.coursePlayStatusView.onClick {
            // When this item is already loaded, a tap toggles play and pause; otherwise it
            // replaces the player's item.
            if (isCurrent()) {
                player.toggle()
            } else {
                // 详情的标识
                var id = detail?.id
                var title = detail?.title
                var cover = detail?.audio_head_image_url
                // 其他
                if (detail == null) {
                    // Without a detail, the tag falls back to courseId, and the title and cover
                    // come from JDDataCourse.
                    id = courseId
                    val course = JDDataCourse.get(courseId)
                    title = course?.title
                    cover = course?.cover
                }
                // 数据构建
                player.prepare(QSSimpleMediaItem().also {
                    it.src = src
                    it.tag = id
                    it.title = title
                    it.cover = cover
                    it.video = false
                })
                // 重置倍速
                player.rate = JDChapterIntroAudioSp.getRate(courseId)
            }
        }
        // 速度点击事件
        binding.layoutRate.onClick { if (isCurrent()) JDCourseIntroAudioRateDialog(context as JDBaseActivity, player, courseId).show() }
        // 进度监听
        binding.seekView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.seekStartView.text = progress.toDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // The player seeks only when the thumb is released; while dragging, only the start
            // label changes, through onProgressChanged.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isCurrent()) {
                    player.seek(seekBar.progress.toLong())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
        // 默认更新
        onPlayerSeek(0, 0, 0)
        onPlayerStatusChanged()
        onRateChanged(true, JDChapterIntroAudioSp.getRate(courseId))
    }

    /*
        倍速改变
     */
    @SuppressLint("SetTextI18n")
    private fun onRateChanged(first: Boolean, rate: Float) {
        // When first is true and the rate is 1, the placeholder label is shown; any later change,
        // even back to 1, shows a form such as "1.0x" or "1.5x".
        binding.textRate.text = if (first && rate == 1f) "倍速" else "${rate}x"
    }

    /*
        音频进度
     */
    override fun onPlayerSeek(progress: Long, buffered: Long, duration: Long) {
        super.onPlayerSeek(progress, buffered, duration)
        if (isCurrent()) {
            // The Long duration and progress are narrowed to Int for the SeekBar.
            binding.seekView.max = duration.toInt()
            // While the user holds the bar, player updates don't move the thumb or the start
            // label.
            if (!binding.seekView.isPressed) {
                binding.seekView.progress = progress.toInt()
                binding.seekStartView.text = progress.toDuration()
            }
            // A duration of 0 or less shows "--:--".
            binding.seekEndView.text = if (duration > 0) duration.toDuration() else "--:--"
        }
    }

    /*
        主动停止音频
     */
    fun pauseAudio() {
        // This pauses the shared player whether or not this view's item is current; stopAudio
        // below does the same for stop.
        player.pause()
    }

    fun stopAudio() {
        player.stop()
    }

    /*
        音频倍速被改变
     */
    override fun onPlayerRateChanged(value: Float) {
        super.onPlayerRateChanged(value)
        onRateChanged(false, value)
    }

    /*
        是否使当前音频
     */
    private fun isCurrent(): Boolean {
        return player.isCurrent(src)
    }

    /*
        音频状态改变
     */
    override fun onPlayerStatusChanged() {
        super.onPlayerStatusChanged()
        // Buffering is checked before playing, and a view whose item is not current always shows
        // the play icon.
        when {
            player.isBuffering && isCurrent() -> binding.coursePlayStatusView.loadImage(R.drawable.audio_loading)
            player.isPlaying && isCurrent() -> {
                binding.coursePlayStatusView.setImageResource(R.drawable.jd_course_audio_intro_icon_pause)
                // 关闭小窗页面
                closePipChapterPage()
            }
            else -> binding.coursePlayStatusView.setImageResource(R.drawable.jd_course_audio_intro_icon_play)
        }
    }

    /**
     * 音频播放，关闭小窗页面
     */
    private fun closePipChapterPage() {
        // This only runs when the host is a JDChapterDetailActivity. For each chapter activity in
        // picture-in-picture mode, it saves that activity's chapterId (empty if null) into the
        // host's oldChapterId and stops QSMedia.
        if (context is JDChapterDetailActivity) {
            for (activity in ActivityUtils.getActivityList()) {
                if (activity is JDChapterDetailActivity) {
                    if (QSMediaPIPHelper.isInPictureInPictureMode(activity)) {
                        (context as JDChapterDetailActivity).oldChapterId = activity.chapterId ?: ""
                        QSMedia.stop()
                    }
                }
            }
        }
    }

}
