/*
 * Builds a vertical stack of intro sections from a list of JDIntroInfo, with one child per entry
 * chosen by intro_type. setData first stops media in the current children. It then reuses a child
 * tagged with the same type, or creates a new one, and fills it. Last, it swaps the whole child
 * list for the collected views in input order. pauseMedia and stopMedia walk the children and
 * treat video and audio differently, depending on whether the host context is
 * JDChapterDetailActivity.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valneno.smileback.course.detail.JDChapterDetailActivity
import com.valneno.smileback.course.detail.model.JDChapterDetail
import com.valneno.smileback.course.detail.model.JDIntroInfo

class JDIntroInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(introInfoList: List<JDIntroInfo>?, courseId: String? = null, detail: JDChapterDetail? = null) {
        // Stopping runs on the old children before any are reused or dropped, so media from the
        // previous data does not keep playing.
        stopMedia()

        if (introInfoList.isNullOrEmpty()) {
            visibility = GONE
        }
        else {
            visibility = VISIBLE

            val views = mutableListOf<View>()
            // Entries whose type is not 0 to 3 get null from findOrCreateView and are skipped.
            // Each reuse detaches its match, so with old children [web, video] and input [video,
            // video], the first entry reuses the old video view and the second gets a new one.
            for (introInfo in introInfoList!!) {
                val type = introInfo.intro_type
                findOrCreateView(type)?.let { view ->
                    // 0: web, 1: image, 2: video, 3: audio
                    when (type) {
                        0 -> {
                            (view as JDIntroWebView).setData(introInfo)
                        }
                        1 -> {
                            (view as JDIntroImageView).setData(introInfo)
                        }
                        2 -> {
                            (view as JDIntroVideoView).setData(introInfo, courseId, detail)
                        }
                        3 -> {
                            (view as JDIntroAudioView).setData(introInfo, courseId, detail)
                        }
                    }
                    views.add(view)
                }
            }

            // Old children that no entry claimed are discarded here. The claimed ones were already
            // removed in findOrCreateView, so adding them back does not fail with an
            // already-has-a-parent error.
            removeAllViews()
            views.forEach { view ->
                addView(view)
            }
        }
    }

    /**
     * Returns the first child whose Int tag equals type and detaches it from this layout.
     * Otherwise it builds a new view for types 0 to 3, tags it with the type and gives it
     * match_parent width and wrap_content height (-1, -2). Any other type gives null.
     */
    private fun findOrCreateView(type: Int): View? {
        var view: View? = null

        // Reuse an existing child with the same type tag
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val tag = child.tag
            if (tag is Int && type == tag) {
                // Breaking right after the removal matters, because the remaining children shift
                // down one index.
                removeViewAt(index)
                view = child
                break
            }
        }
        if (view == null) {
            view = when (type) {
                0 -> {
                    JDIntroWebView(context)
                }
                1 -> {
                    JDIntroImageView(context)
                }
                2 -> {
                    JDIntroVideoView(context)
                }
                3 -> {
                    JDIntroAudioView(context)
                }
                else -> null
            }
            if (view != null) {
                view.tag = type
                view.layoutParams = LayoutParams(-1, -2)
            }
        }
        return view
    }

    fun pauseMedia() {
        // Video is always paused; audio is paused only when the host is not the chapter detail
        // page.
        for (index in 0 until childCount) {
            when (val view = getChildAt(index)) {
                is JDIntroVideoView -> {
                    view.pauseVideo()
                }
                is JDIntroAudioView -> {
                    // Audio is not paused inside the chapter detail page
                    if (context !is JDChapterDetailActivity) {
                        view.pauseAudio()
                    }
                }
            }
        }
    }

    /**
     * This is the reverse of pauseMedia for audio: audio is stopped only when the host is the
     * chapter detail page, while video is always stopped.
     */
    fun stopMedia() {
        for (index in 0 until childCount) {
            when (val view = getChildAt(index)) {
                is JDIntroVideoView -> {
                    view.stopVideo()
                }
                is JDIntroAudioView -> {
                    // Audio is only stopped inside the chapter detail page
                    if (context is JDChapterDetailActivity) {
                        view.stopAudio()
                    }
                }
            }
        }
    }

}
