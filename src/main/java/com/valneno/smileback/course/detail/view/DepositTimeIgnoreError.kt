/*
 * Error callback that drops every Throwable it receives and takes no action.
 */
package com.valneno.smileback.course.detail.view

internal object DepositTimeIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}
