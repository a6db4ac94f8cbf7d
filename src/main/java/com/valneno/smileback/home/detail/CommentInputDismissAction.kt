/*
 * Supplies a callback that does nothing, for places where a no-argument action is required.
 */
package com.valneno.smileback.home.detail

object CommentInputDismissAction : () -> Unit {
    override fun invoke() {}
}
