/*
 * Hides the activity's bottom spacer view once the bottom sheet collapses; slide movement is
 * ignored.
 */
package com.valneno.smileback.home.detail

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(private val activity: JDHomeVideoDetailActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the collapsed state is handled, so expanding or dragging leaves the spacer as it
        // is.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.binding.vBottomSpace.visibility = View.GONE;
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
