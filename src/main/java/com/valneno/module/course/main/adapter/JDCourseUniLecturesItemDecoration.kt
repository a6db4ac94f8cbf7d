/*
 * Sets the gaps around each cell of a staggered grid. Outer columns get a wide edge margin on
 * their outer side and half the gutter inside, so two neighbouring cells add up to one full
 * gutter. Rows get half a gutter above and below, except the first row, which has no top gap, and
 * the last row, whose bottom depends on isLastModule.
 */
package com.valneno.module.course.main.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.open.qskit.extension.dp2px

class JDCourseUniLecturesItemDecoration(
    private val isFirstModule: Boolean = true,
    private val isLastModule: Boolean = true,
) :
    RecyclerView.ItemDecoration() {
    private val edgeSpacing = 20.dp2px()
    private val spacing = 10.dp2px()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views not laid out by a staggered grid, or not yet bound to an adapter position, keep
        // zero offsets.
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val vp = parent.getChildAdapterPosition(view)
        if (vp == RecyclerView.NO_POSITION) return
        val spanIndex = lp.spanIndex
        val spanCount = (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: return
        // With three spans, span 0 gets 20dp left and 5dp right, span 1 gets 5dp on each side, and
        // span 2 gets 5dp left and 20dp right.
        if (spanIndex == 0) {
            outRect.left = edgeSpacing
            outRect.right = spacing / 2
        } else if (spanIndex == spanCount - 1) {
            outRect.left = spacing / 2
            outRect.right = edgeSpacing
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }

        // Rows are judged by adapter position. With 7 items and 2 spans, positions 0–1 count as
        // the first row and 5–6 as the last.
        val isFirstRow = vp < spanCount
        val isLastRow = vp >= state.itemCount - spanCount
        if (isFirstRow) {
            outRect.top = 0
            outRect.bottom = spacing / 2
        } else {
            outRect.top = spacing / 2
            outRect.bottom = spacing / 2
        }
        if (isLastRow) {
            // The last row gets the full edge margin only when this is the last module; otherwise
            // it keeps the half gutter.
            outRect.bottom = if (isLastModule) edgeSpacing else spacing / 2
        }


    }
}
