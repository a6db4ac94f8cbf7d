/*
 * Builds a new JDCommentVM on each invocation, so separate calls never share an instance.
 */
package com.valneno.smileback.home.detail

object CommentVMFactory : () -> JDCommentVM {
    override fun invoke(): JDCommentVM {
        return JDCommentVM();
    }
}
