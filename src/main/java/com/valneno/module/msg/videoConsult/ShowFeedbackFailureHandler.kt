/*
 * Ignores the throwable and shows the activity's normal feedback dialog instead.
 */
package com.valneno.module.msg.videoConsult

internal class ShowFeedbackFailureHandler(private val activity: JDVideoConsultActivity) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        activity.showNormalFeedbackDialog()
    }
}
