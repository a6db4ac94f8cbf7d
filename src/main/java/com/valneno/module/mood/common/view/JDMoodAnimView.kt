/*
 * Cross-fades through the configured mood images while the view is attached. Two ImageViews are
 * switched with alpha animations. An Rx interval started in onAttachedToWindow advances index
 * every 1800 ms, loads that mood into the hidden child and then shows it. The subscription is
 * disposed in onDetachedFromWindow.
 */
package com.valneno.module.mood.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.valneno.module.mood.common.JDMoodConfig
import com.valneno.smileback.R
import com.open.qskit.extension.task
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDMoodAnimView : ViewSwitcher {

    private var disable: Disposable? = null
    /**
     * Keeps counting across detach and reattach, so the cycle resumes from the last mood shown
     * rather than from the first.
     */
    private var index = 0
    private val moods = JDMoodConfig.moods()

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(ImageView(context))
        addView(ImageView(context))
        setInAnimation(context, R.anim.jd_mood_main_alpha_in)
        setOutAnimation(context, R.anim.jd_mood_main_alpha_out)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setMood(currentView)
        disable = Observable.interval(1800, TimeUnit.MILLISECONDS).task {
            index++
            setMood(nextView)
            showNext()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disable?.dispose()
    }

    private fun setMood(view: View) {
        // The modulo wraps index around the mood list; e.g. with 5 moods, index 7 shows mood 2.
        val mood = moods[this.index % moods.size]
        (view as ImageView).setImageResource(mood.smallImage)
    }
}
