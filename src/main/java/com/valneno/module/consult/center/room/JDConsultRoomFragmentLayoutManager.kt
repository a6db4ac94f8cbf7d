/*
 * Lays out a vertical, non-reversed list and sends every smooth scroll through one shared scroller
 * that stops with the target item at the top.
 */
package com.valneno.module.consult.center.room

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class JDConsultRoomFragmentLayoutManager(view: View, context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    val smoothScroller: JDConsultRoomFragmentSmoothScroller =
        JDConsultRoomFragmentSmoothScroller(view.context)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Each call reuses the same scroller object and only gives it a new target position.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
