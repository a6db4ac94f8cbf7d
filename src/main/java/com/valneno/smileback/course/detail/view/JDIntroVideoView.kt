/*
 * Wraps an inflated video player binding and feeds it a single intro entry. setData works out the
 * file id, chapter id, title and poster URL. It then attaches play or pause listeners that depend
 * on which activity hosts the view, and finally calls prepare on the player. pauseVideo and
 * stopVideo forward to the player so that JDIntroInfoView can control playback.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.valneno.smileback.common.track.JDTrackMediaPlay
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDChapterDetail
import com.valneno.smileback.course.detail.model.JDIntroInfo
import com.valneno.smileback.databinding.JdCourseWidgetIntroVideoBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.inflateBinding
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaPIPHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDIntroVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated once in init and attached to this layout, so videoView exists before setData is
     * called.
     */
    private val binding: JdCourseWidgetIntroVideoBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = inflateBinding(layoutInflater, this, true)
    }

    fun setData(data: JDIntroInfo, courseId: String? = null, detail: JDChapterDetail? = null) {
        // file_id wins; intro_content is used only when file_id is null.
        val fileId = data.file_id ?: data.intro_content
        val title = data.media_title
        // The detail id is used only when it is non-blank; otherwise courseId is used, which may
        // itself be null. For example, detail.id = " " falls back to courseId.
        val chapterId = detail?.id?.takeIf { it.isNotBlank() } ?: courseId
        val posterURL = JDNetwork.getImageURL(data.media_cover_url)
        // On the course detail page, play and pause both send tracking events keyed by the
        // activity's courseId and title. The pause event also carries the playback position and
        // duration.
        if (context is JDCourseDetailActivity) {
            binding.videoView.onPlayListener = {
                JDTrackMediaPlay.trackStartPlay(
                    context as ScreenAutoTracker,
                    (context as JDCourseDetailActivity).courseId,
                    (context as JDCourseDetailActivity).title.toString(),
                    "course_detail",
                    "头部视频",
                    true
                )
            }
            binding.videoView.onPauseListener = { position, duration ->
                JDTrackMediaPlay.trackEndPlay(
                    context as ScreenAutoTracker,
                    (context as JDCourseDetailActivity).courseId,
                    (context as JDCourseDetailActivity).title.toString(),
                    "course_detail",
                    "头部视频",
                    true,
                    position,
                    duration
                )
            }
        }
        else if (context is JDChapterDetailActivity) {
            // On a chapter detail page, play scans every activity in the stack for a chapter
            // detail page in picture-in-picture mode. For each match, it copies that page's
            // chapterId (or "" when null) into this page's oldChapterId and calls QSMedia.stop().
            // If several pages match, the last one's id is kept.
            binding.videoView.onPlayListener = {
                // Stop media playing in picture-in-picture from another chapter page
                val activityStack = ActivityUtils.getActivityList()
                activityStack.forEach {
                    if (it is JDChapterDetailActivity && QSMediaPIPHelper.isInPictureInPictureMode(it)) {
                        (context as JDChapterDetailActivity).oldChapterId = it.chapterId ?: ""
                        QSMedia.stop()
                    }
                }
            }
        }
        // prepare runs after the listeners are set in either host; hosts of any other type get no
        // listeners from this method.
        binding.videoView.prepare(fileId, chapterId, title, posterURL)
    }

    fun pauseVideo() {
        binding.videoView.pause()
    }

    fun stopVideo() {
        binding.videoView.stop()
    }

}
