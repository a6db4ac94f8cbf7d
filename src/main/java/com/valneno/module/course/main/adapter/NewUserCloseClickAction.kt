/*
 * Closes the gift reminder, type "1", in this order: the new-user block is hidden locally, the
 * server is asked to close the reminder, the click is tracked, then the adapter listener is told.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.valneno.smileback.main.main.JDMainVM
import com.open.qskit.extension.task

internal class NewUserCloseClickAction(
    private val binding: JdCourseUniTopViewBinding,
    private val adapter: JDCourseUniAdapter,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The container and its close icon are hidden together so no stray close button remains.
        binding.layoutNewUserContainer.visibility = View.GONE
        binding.imgNewUserClose.visibility = View.GONE
        // Fire-and-forget: the callback does nothing with the response.
        JDMainVM.closeReminder("1").task(CouponReminderCloseCallback)
        JDCourseUniTrack.trackButtonClick(
            binding.imgNewUserClose,
            "coupon_reminder_close",
            "加赠礼包-关闭"
        )
        adapter.newUserListener?.invoke()
    }

}
