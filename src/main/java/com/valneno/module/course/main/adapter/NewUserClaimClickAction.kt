/*
 * Handles the claim button on the new-user gift. It logs the click, opens the offer link and
 * notifies the adapter's new-user listener.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.open.qskit.router.QSRouters

internal class NewUserClaimClickAction(
    private val binding: JdCourseUniTopViewBinding,
    private val data: JDCourseNewUserData,
    private val adapter: JDCourseUniAdapter,
) : (View) -> Unit {
    override fun invoke(it: View) {

        JDCourseUniTrack.trackButtonClick(binding.imgNewUserClose, "get_gift", "立即领取")

        // A null link_url is replaced by an empty string before it reaches the router.
        QSRouters.build(it.context).navigation(data.link_url.orEmpty())

        // The listener is optional. When it is unset, no notification happens.
        adapter.newUserListener?.invoke()

    }

}
