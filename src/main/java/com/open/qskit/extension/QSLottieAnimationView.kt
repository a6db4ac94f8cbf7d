/*
 * Adds three visibility properties to LottieAnimationView. Setting any of them while the view is
 * not visible first rewinds the animation to frame 0, so a view that is shown again starts from
 * its first frame. The getters only read the current visibility.
 */
package com.open.qskit.extension

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * 切换可见性时，若动画当前不可见则先回到第 0 帧
 */
var LottieAnimationView.isVisibleAndReset: Boolean
    get() {
        return visibility == View.VISIBLE
    }
    set(value) {
        // The check uses the visibility from before the assignment below, so a hidden view rewinds
        // even when it is hidden again, but a visible view that gets hidden keeps its frame.
        if (visibility != View.VISIBLE) {
            frame = 0
        }
        visibility = if (!value) View.GONE else View.VISIBLE
    }

var LottieAnimationView.isGoneAndReset: Boolean
    get() {
        return visibility == View.GONE
    }
    set(value) {
        if (visibility != View.VISIBLE) {
            frame = 0
        }
        // True hides the view with GONE; false shows it.
        visibility = if (value) View.GONE else View.VISIBLE
    }
var LottieAnimationView.isInvisibleAndReset: Boolean
    get() {
        return visibility == View.INVISIBLE
    }
    set(value) {
        if (visibility != View.VISIBLE) {
            frame = 0
        }
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }
