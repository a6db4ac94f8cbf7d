/*
 * A callable that takes no arguments and does nothing when invoked.
 */
package com.valneno.smileback.home.detail

private object CommentInputNoOpAction : () -> Unit {

    override fun invoke() {

    }
}
