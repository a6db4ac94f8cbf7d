/*
 * Shows one intro video in an inflated QSSimpleVideoView. setData resolves the file and cover URLs
 * through JDNetwork before preparing the player, and pauseVideo lets the owning list stop
 * playback.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valneno.smileback.R
import com.valneno.smileback.module.course.model.JDIntroInfo
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.media.view.QSSimpleVideoView
import kotlinx.android.synthetic.main.jd_course_widget_intro_video.view.*

class JDIntroVideoView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_intro_video, this)
    }

    fun setData(data: JDIntroInfo?) {
        // A null file URL falls back to an empty string, while the cover is passed on exactly as
        // returned.
        val url = JDNetwork.getFileURL(data?.intro_content) ?: ""
        val cover = JDNetwork.getImageURL(data?.media_cover_url)
        video_view.prepare(url, null, cover)
    }

    fun pauseVideo() {
        video_view.pause()
    }
}
