/*
 * A smooth scroller that lines up the target item's start edge with the list's start edge, both
 * vertically and horizontally.
 */
package com.valneno.module.course.room.utils

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
