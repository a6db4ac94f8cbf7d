/*
 * Closes the new-user coupon reminder, sending type "2" to the server. It otherwise mirrors the
 * gift close handler: it hides the block, tracks the click and notifies the adapter listener.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.valneno.smileback.main.main.JDMainVM
import com.open.qskit.extension.task

internal class NewUserReminderCloseClickAction(
    private val binding: JdCourseUniTopViewBinding,
    private val adapter: JDCourseUniAdapter,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The container and close icon are hidden before the request, so the UI updates without
        // waiting for a response.
        binding.layoutNewUserContainer.visibility = View.GONE
        binding.imgNewUserClose.visibility = View.GONE
        JDMainVM.closeReminder("2")
            .task(NewUserReminderCloseCallback)
        JDCourseUniTrack.trackButtonClick(
            binding.imgNewUserClose,
            "get_gift_reminder_close",
            "新人优惠券——关闭"
        )
        // This runs whether or not the close request succeeds.
        adapter.newUserListener?.invoke()
    }

}
