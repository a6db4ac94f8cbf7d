/*
 * Handles the "use" button on the coupon reminder. It logs the click on the close icon's view,
 * opens the offer link and then notifies the adapter's new-user listener.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.open.qskit.router.QSRouters

internal class NewUserUseClickAction(
    private val binding: JdCourseUniTopViewBinding,
    private val data: JDCourseNewUserData,
    private val adapter: JDCourseUniAdapter,
) : (View) -> Unit {
    override fun invoke(it: View) {
        JDCourseUniTrack.trackButtonClick(
            binding.imgNewUserClose,
            "coupon_reminder_to_use",
            "去使用"
        )
        // A null link_url becomes an empty string, the same as in the claim handler.
        QSRouters.build(it.context).navigation(data.link_url.orEmpty())

        adapter.newUserListener?.invoke()
    }

}
