/*
 * Smooth scroller whose vertical scrolls finish with the target item aligned to the list's top.
 */
package com.valneno.module.consult.detail.online.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class QAListSmoothScroller(context: Context): LinearSmoothScroller(context)  {
    override fun getVerticalSnapPreference(): Int {
        return  SNAP_TO_START
    }
}
