/*
 * Builds a fresh JDCommentVM each time it is invoked, sharing no state.
 */
package com.valneno.smileback.home.detail

private object CommentVMInitializer : () -> JDCommentVM {

    override fun invoke(): JDCommentVM = JDCommentVM()
}
