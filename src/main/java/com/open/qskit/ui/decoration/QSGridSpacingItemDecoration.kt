package com.open.qskit.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.open.qskit.extension.dp2px

/**
 * Equal spacing between the cells of a grid, none at the outer edges. A spanCount of 0 takes the
 * span count of the GridLayoutManager.
 */
class QSGridSpacingItemDecoration(
    private val spanCount: Int = 0,
    private val spacing: Int = 2.dp2px()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = if (spanCount > 0) spanCount else (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % count
        outRect.left = column * spacing / count
        outRect.right = spacing - (column + 1) * spacing / count
        if (position >= count) {
            outRect.top = spacing
        }
    }
}
