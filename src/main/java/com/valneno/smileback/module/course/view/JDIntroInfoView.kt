/*
 * Builds a vertical stack of intro blocks from a list of JDIntroInfo. Each entry's intro_type
 * selects the block: 0 is web, 1 image, 2 video and 3 audio. On each setData call, children
 * already tagged with the same type are reused before new ones are created, so existing web and
 * media views can survive a refresh. pauseMedia walks the current children and pauses any video or
 * audio block.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.valneno.smileback.module.course.model.JDIntroInfo

class JDIntroInfoView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(introInfoList: List<JDIntroInfo>?) {
        // A null or empty list only hides the view and leaves the previous children attached.
        if (introInfoList.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            val list = ArrayList<View>()
            introInfoList.forEach {
                val introType = it.intro_type
                // A type outside 0 to 3 yields null, so that entry is skipped.
                val view = findOrCreateView(introType)
                if (view != null) {
                    when (introType) {
                        0 -> (view as JDIntroWebView).setData(it)
                        1 -> (view as JDIntroImageView).setData(it)
                        2 -> (view as JDIntroVideoView).setData(it)
                        3 -> (view as JDIntroAudioView).setData(it)
                    }
                    list.add(view)
                }
            }
            // Reused children were already detached by findOrCreateView, so this clears only
            // leftovers that matched no entry. The collected views are then added back in list
            // order.
            removeAllViews()
            list.forEach { addView(it) }
        }
    }

    // Reuses an existing child tagged with the same type, otherwise creates a new one
    private fun findOrCreateView(type: Int): View? {
        var view: View? = null
        for (i in 0 until childCount) {
            val tempView = getChildAt(i)
            val tag = tempView.tag
            // Only the first child with a matching Int tag is taken, and it is detached at once so
            // it cannot be matched again. For example, with one image child and two image entries,
            // the first entry reuses that child and the second creates a new one.
            if (tag is Int && type == tag) {
                view = tempView
                removeViewAt(i)
                break
            }
        }
        if (view == null) {
            view = when (type) {
                0 -> JDIntroWebView(context)
                1 -> JDIntroImageView(context)
                2 -> JDIntroVideoView(context)
                3 -> JDIntroAudioView(context)
                else -> null
            }
            if (view != null) {
                // This tag is what later lookups match on.
                view.tag = type
                view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
        return view
    }

    fun pauseMedia() {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            when (view) {
                is JDIntroVideoView -> view.pauseVideo()
                is JDIntroAudioView -> view.pauseAudio()
            }
        }
    }
}
