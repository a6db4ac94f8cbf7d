/*
 * Smooth scroller whose vertical scrolls end with the target item's top aligned to the list's top
 * edge.
 */
package com.valneno.module.consult.detail.online.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ImpressionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
