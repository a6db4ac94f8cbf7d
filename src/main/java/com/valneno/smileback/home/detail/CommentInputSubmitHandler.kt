/*
 * Handles a submitted comment by first closing the input dialog, then passing the text to the
 * activity's postOnlyComment.
 */
package com.valneno.smileback.home.detail

import com.valneno.smileback.home.detail.dialog.CommentInputDialog

class CommentInputSubmitHandler(private val activity: JDHomeVideoDetailActivity) :
    ((CommentInputDialog, String) -> Unit) {
    override fun invoke(dialog: CommentInputDialog, msg: String) {
        dialog.dismiss()
        activity.postOnlyComment(msg);
    }
}
