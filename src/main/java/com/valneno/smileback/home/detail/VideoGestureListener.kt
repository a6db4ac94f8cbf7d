/*
 * Routes taps on the video: a single tap calls setVisibleForBesidesVideoView, and a double tap
 * toggles the video view.
 */
package com.valneno.smileback.home.detail

import android.view.GestureDetector
import android.view.MotionEvent

class VideoGestureListener(private val activity: JDHomeVideoDetailActivity) : GestureDetector.SimpleOnGestureListener() {
    /**
     * This fires only after the double-tap timeout, so a double tap does not also run the
     * single-tap action.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.setVisibleForBesidesVideoView()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        activity.binding.videoView.toggle()
        return true
    }
}
