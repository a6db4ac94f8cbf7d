/*
 * Vertical list layout for the Q&A dialog, whose smooth scrolls reuse one top-snapping scroller.
 */
package com.valneno.module.consult.detail.online.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class QAListLayoutManager(context: Context): LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    val smoothScroller = QAListSmoothScroller(context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Negative targets are ignored; otherwise the shared scroller gets the new target and is
        // started.
        if (position >= 0) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
