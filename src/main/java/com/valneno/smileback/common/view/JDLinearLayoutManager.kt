/*
 * A vertical or horizontal LinearLayoutManager with factory methods that accept a null context.
 * Its layout pass catches any exception and hands it to JDCrashUtil.generateCrash under a fixed
 * tag instead of letting it propagate.
 */
package com.valneno.smileback.common.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.qskit_umeng.JDCrashUtil

class JDLinearLayoutManager(context: Context, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false)
    : LinearLayoutManager(context, orientation, reverseLayout) {


    companion object {
        fun verticalInstance(context: Context?) : JDLinearLayoutManager? {
            // Returns null when no context is given, so callers must handle a missing manager.
            return context?.let { JDLinearLayoutManager(it) }
        }

        fun horizontalInstance(context: Context?) : JDLinearLayoutManager? {
            return context?.let { JDLinearLayoutManager(it, RecyclerView.HORIZONTAL) }
        }
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // The exception is not rethrown, so the layout pass simply ends here.
            JDCrashUtil.generateCrash(e, "JDLinearLayoutManagerEx")
        }
    }
}
