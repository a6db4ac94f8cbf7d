/*
 * A no-argument callback that collapses the activity's bottom sheet by setting its behavior state.
 */
package com.valneno.smileback.home.detail

import com.google.android.material.bottomsheet.BottomSheetBehavior

class NotesCloseAction(private val activity: JDHomeVideoDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
}
