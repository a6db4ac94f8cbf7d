/*
 * Handles a submitted comment by closing the dialog first, then passing the message to the
 * activity's postOnlyComment.
 */
package com.valneno.smileback.home.detail

import com.valneno.smileback.home.detail.dialog.CommentInputDialog

internal class CommentInputSubmitAction(
        private val activity: JDHomeAudioDetailActivity
) : (CommentInputDialog, String) -> Unit {

    override fun invoke(dialog: CommentInputDialog, msg: String) {
        dialog.dismiss()
        activity.postOnlyComment(msg)
    }
}
