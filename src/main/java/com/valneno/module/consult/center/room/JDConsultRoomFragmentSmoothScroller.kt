/*
 * Linear smooth scroller whose vertical scrolls always end with the target view aligned to the top
 * of the RecyclerView.
 */
package com.valneno.module.consult.center.room

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class JDConsultRoomFragmentSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
