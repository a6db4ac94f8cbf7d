package com.valneno.module.course.room.utils

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * The classroom's pull-down: reports how far the header is pulled, and a pull that refreshes
 * springs back at once (the page shows its own loading).
 */
class JDCourseClassRoomRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    interface OnHeaderMoveListener {
        fun onDrag(offset: Int, maxDragHeight: Int)

        fun onRefresh()
    }

    /**
     * How far the header is pulled down now, in px.
     */
    val headerOffset: Int
        get() = mSpinner

    fun setMoveListener(listener: OnHeaderMoveListener) {
        setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                listener.onDrag(offset, maxDragHeight)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                listener.onRefresh()
                finishRefresh()
            }
        })
    }
}
