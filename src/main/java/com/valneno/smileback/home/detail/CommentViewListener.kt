/*
 * Relays comment layout events to the activity: a close collapses the bottom sheet, and a changed
 * comment count is forwarded to setCommentCount.
 */
package com.valneno.smileback.home.detail

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valneno.smileback.home.detail.view.CommentLayoutView

class CommentViewListener(private val activity: JDHomeVideoDetailActivity) :
    CommentLayoutView.OnCommentEventListener {
    override fun onClickClose() {
        activity.mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onCommentCountChanged(count: Int) {
        activity.setCommentCount(count)
    }
}
