/*
 * Bottom sheet callback that hides the activity's catalogue container once the sheet collapses and
 * then shows the floating view again; sliding is ignored.
 */
package com.valneno.smileback.course.detail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valneno.smileback.R

class CatalogueBottomSheetCallback internal constructor(private val activity: JDChapterDetailActivity) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the collapsed state triggers work. Dragging, settling, expanded and hidden states
        // leave the container as it is.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            val view = activity.findViewById<CoordinatorLayout>(R.id.layoutCatalogue)
            view.visibility = View.GONE
            activity.showFloatView() //目录收起再显示出悬浮窗
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
