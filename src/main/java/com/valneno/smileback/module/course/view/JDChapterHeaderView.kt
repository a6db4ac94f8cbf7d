/*
 * Renders a chapter header: the title always, and for audio chapters a cover image plus a play
 * button whose icon follows the shared player state. setData stores the chapter detail, and
 * updateAudioPlayUI later reads it to decide whether the global status applies to this chapter.
 * The view listens to QSMedia only while attached, so status callbacks refresh the icon for as
 * long as it is on screen.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.valneno.smileback.R
import com.valneno.smileback.module.course.JDMediaHelper
import com.valneno.smileback.module.course.model.JDChapterDetail
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import kotlinx.android.synthetic.main.jd_course_view_chapter_header.view.*

class JDChapterHeaderView : ConstraintLayout, QSMediaPlayer.Listener {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_chapter_header, this)
    }

    // Null until setData runs; kept so later status callbacks can check whether this chapter is
    // the one playing.
    private var detail: JDChapterDetail? = null

    fun setData(detail: JDChapterDetail) {
        this.detail = detail
        course_title_view.text = detail.title
        // Only media_type 1 shows the audio controls; any other value hides them.
        if (detail.media_type == 1) {
            course_audio_layout.isVisible = true
            course_image_view.isSelected = true
            course_image_view.setImageURL(
                JDNetwork.getImageURL(detail.audio_head_image_url),
                placeholder = R.color.background
            )
            updateAudioPlayUI()
            // The listener captures this call's detail, and each setData call replaces it.
            course_play_view.setOnClickListener {
                JDMediaHelper.toggleCourseAudio(
                    courseId = detail.course_id,
                    chapterId = detail.id
                )
            }
        } else {
            course_audio_layout.isVisible = false
        }
    }

    private fun updateAudioPlayUI() {
        // 更新播放状态
        val status = detail?.takeIf {
            JDMediaHelper.isCurrentCourse(
                courseId = it.course_id,
                chapterId = it.id
            )
        }?.let {
            QSMedia.status
        } ?: QSMediaPlayer.Status.None
        course_play_view.setImageURL(
            when (status) {
                QSMediaPlayer.Status.Play -> R.drawable.jd_course_audio_playing_white
                QSMediaPlayer.Status.Buffer -> R.drawable.audio_loading
                else -> R.drawable.jd_course_audio_play_white
            }
        )
    }

    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)

        // Non-audio chapters have the layout hidden, so their icon is not refreshed.
        if (course_audio_layout.isVisible) {
            updateAudioPlayUI()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal on detach.
        QSMedia.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.removeListener(this)
    }
}
