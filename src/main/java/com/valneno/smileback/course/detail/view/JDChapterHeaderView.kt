/*
 * Shows a chapter's title and, when media_type is 1, an audio block whose play button mirrors and
 * toggles the shared QSMedia player. setData stores the detail and builds the UI. The view is
 * registered as a QSMedia listener only while attached to a window, and each status change
 * refreshes the button icon. The icon follows the global player status only when the player's
 * current course and chapter match this detail; otherwise it shows the idle play icon.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.smileback.R
import com.valneno.smileback.app.JDMediaListener
import com.valneno.smileback.course.detail.model.JDChapterDetail
import com.valneno.smileback.main.JDMediaHelper
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.media.QSMedia
import com.open.qskit.media.player.QSMediaPlayer
import kotlinx.android.synthetic.main.jd_course_view_chapter_header.view.*

class JDChapterHeaderView : ConstraintLayout,
    QSMediaPlayer.Listener {

    private fun updateAudioPlayUI() {
        // Without a detail, or when the player holds another chapter, the status counts as None,
        // so this header does not show another chapter's playback.
        val mediaStatus = detail?.let {
            if (JDMediaHelper.isCurrentCourse(
                    courseId = it.course_id,
                    chapterId = it.id
                )
            ) QSMedia.status else QSMediaPlayer.Status.None
        } ?: QSMediaPlayer.Status.None
        // Buffer shows the loading image and Play shows the playing image; every other status
        // falls back to the play image.
        val imageResId = when (mediaStatus) {
            QSMediaPlayer.Status.Buffer -> R.drawable.audio_loading
            QSMediaPlayer.Status.Play -> R.drawable.jd_course_audio_playing_white
            else -> R.drawable.jd_course_audio_play_white
        }
        course_play_view.loadImage(imageResId)
    }

    override fun onStatusChanged(player: QSMediaPlayer, status: QSMediaPlayer.Status) {
        super.onStatusChanged(player, status)
        // Non-audio chapters have a hidden audio block, so status events are ignored for them.
        if (course_audio_layout.visibility != View.VISIBLE) return
        updateAudioPlayUI()
    }

    // Paired with removal in onDetachedFromWindow, so the global player keeps no listener
    // reference to a detached view.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        QSMedia.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.removeListener(this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_chapter_header, this)
    }

    // Null until setData runs; updateAudioPlayUI reads it to match this chapter against the
    // player.
    private var detail: JDChapterDetail? = null
    fun setData(detail: JDChapterDetail) {
        this.detail = detail
        course_title_view.text = detail.title
        // Only media_type 1 gets the audio block; any other value hides it with GONE so it takes
        // no space.
        if (detail.media_type == 1) {
            course_audio_layout.visibility = View.VISIBLE
            course_image_view.isSelected = true
            course_image_view.loadImage(
                url = JDNetwork.getImageURL(detail.audio_head_image_url),
                error = R.color.background
            )
            // Syncs the icon right away, because playback may already be running for this chapter
            // before the data arrives.
            updateAudioPlayUI()
            course_play_view.setOnClickListener {
                // Tags JDMediaListener.playButton with this button's label before toggling
                // playback for the course and chapter captured from this detail.
                JDMediaListener.playButton = "章节主媒体"
                JDMediaHelper.toggleCourseAudio(
                    courseId = detail.course_id,
                    chapterId = detail.id
                )
            }
        } else {
            course_audio_layout.visibility = View.GONE
        }
    }
}
