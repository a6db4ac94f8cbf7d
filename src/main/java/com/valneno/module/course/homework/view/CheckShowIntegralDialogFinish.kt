/*
 * A no-argument callback that closes the held activity by calling finish when it is invoked.
 */
package com.valneno.module.course.homework.view

import com.valneno.smileback.base.JDBaseActivity

internal class CheckShowIntegralDialogFinish(
    private val activity: JDBaseActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
