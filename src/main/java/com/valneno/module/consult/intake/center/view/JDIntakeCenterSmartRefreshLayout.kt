package com.valneno.module.consult.intake.center.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * The intake center's pull-down: reports how far the header is pulled while dragging, where it
 * was let go, and its return to the top (offset 0). The page runs its own refresh and loading, so
 * a pull that refreshes springs back at once.
 */
class JDIntakeCenterSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    interface OnHeaderMoveListener {
        fun onDrag(offset: Int, maxDragHeight: Int)

        fun onRelease(offset: Int, maxDragHeight: Int)
    }

    /**
     * How far the header is pulled down now, in px.
     */
    val headerOffset: Int
        get() = mSpinner

    fun setMoveListener(listener: OnHeaderMoveListener) {
        setOnMultiListener(object : SimpleMultiListener() {
            private var dragging = false

            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                if (isDragging) {
                    dragging = true
                    listener.onDrag(offset, maxDragHeight)
                } else if (dragging) {
                    dragging = false
                    listener.onRelease(offset, maxDragHeight)
                } else if (offset == 0) {
                    listener.onRelease(0, maxDragHeight)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                finishRefresh()
            }
        })
    }
}
