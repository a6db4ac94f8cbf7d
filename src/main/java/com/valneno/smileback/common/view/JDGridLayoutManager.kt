/*
 * Lays out a grid of spanCount columns the way GridLayoutManager does. Any exception from its
 * layout pass goes to JDCrashUtil.generateCrash under the tag "JDGridLayoutManagerEx". Everything
 * else is GridLayoutManager's own behaviour.
 */
package com.valneno.smileback.common.view

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.qskit_umeng.JDCrashUtil

class JDGridLayoutManager(context: Context, spanCount: Int)
    : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // As in JDLinearLayoutManager: a failing layout pass is reported instead of crashing.
            JDCrashUtil.generateCrash(e, "JDGridLayoutManagerEx")
        }
    }
}
