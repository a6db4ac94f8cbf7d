/*
 * Sets the left and right padding of a RecyclerView from its measured width, so grid or linear
 * items are spaced evenly. It also offers initAdapter, which reuses an existing adapter of the
 * requested type. The public setters compute at once when the view has a width. Otherwise they
 * retry once after a post, and do nothing if the width is still zero.
 */
package com.open.qskit.extension

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor

fun RecyclerView.setGridLayoutPadding(
    spanCount: Int,
    padding: Int,
    itemWidth: Int
) {
    if (width > 0) {
        postSetGridLayoutPadding(spanCount, padding, itemWidth)
    } else {
        post {
            if (width > 0) {
                postSetGridLayoutPadding(spanCount, padding, itemWidth)
            }
        }
    }
}

/**
 * Example: width 1080, padding 60, itemWidth 300, spanCount 3 gives (1080-120-900)/2/2 = 15, so
 * the side padding becomes 60-15 = 45.
 */
private fun RecyclerView.postSetGridLayoutPadding(
    spanCount: Int,
    padding: Int,
    itemWidth: Int
) {
    (padding - (width.toFloat() - padding * 2 - itemWidth * spanCount) / (spanCount - 1) / 2).toInt()
        .let {
            // A negative result is clamped to zero on both sides; top and bottom padding keep
            // their values.
            this.setPadding(
                if (it < 0) 0 else it,
                paddingTop,
                if (it < 0) 0 else it, paddingBottom
            )
        }
}

fun RecyclerView.setLinearLayoutPadding(
    itemCount: Float,
    padding: Int,
    itemWidth: Int,
    itemWidthBlock: (Int) -> Unit
) {
    if (width > 0) {
        postSetLinearLayoutPadding(itemCount, padding, itemWidth, itemWidthBlock)
    } else {
        post {
            if (width > 0) {
                postSetLinearLayoutPadding(itemCount, padding, itemWidth, itemWidthBlock)
            }
        }
    }
}

private fun RecyclerView.postSetLinearLayoutPadding(
    itemCount: Float,
    padding: Int,
    itemWidth: Int,
    itemWidthBlock: (Int) -> Unit
) {
    // Spreads the leftover width over floor(itemCount) gaps. With width 1000, padding 40,
    // itemWidth 300 and itemCount 2.5, value is (1000-40-750)/2 = 105. The side padding 40-52
    // clamps to 0, and the block receives 405.
    val value = (width - padding - itemWidth * itemCount) / floor(itemCount)
    val padding = (padding - value / 2).toInt().let { if (it < 0) 0 else it }
    // Lets items scroll into the padding instead of being clipped at its edge.
    clipToPadding = false
    this.setPadding(
        padding, this.paddingTop, padding, this.paddingBottom
    )
    itemWidthBlock.invoke((itemWidth + value).toInt())

}

inline fun <reified A : RecyclerView.Adapter<*>> RecyclerView.initAdapter(
    init: RecyclerView.() -> A,
    block: A.() -> Unit,
) {
    // Keeps the current adapter if it is already an A. Otherwise it creates one with init and
    // installs it, then runs block on whichever adapter is in use.
    val adapter = this.adapter as? A ?: this.init().apply {
        this@initAdapter.adapter = this
    }
    block(adapter)
}
