/*
 * Vertical, non-reversed list layout whose smooth scrolls all run through one scroller instance
 * that snaps the target item to the top.
 */
package com.valneno.module.consult.detail.online.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ImpressionLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    val smoothScroller = ImpressionSmoothScroller(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Negative positions are ignored; the same scroller is reused, so each call only changes
        // its target.
        if (position >= 0) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
