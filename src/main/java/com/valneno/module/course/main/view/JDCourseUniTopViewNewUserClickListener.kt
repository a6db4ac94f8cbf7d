/*
 * Handles a tap on the new-user button: it opens the data's link through the router, then records
 * the click with both the sensors tracker and the plain click tracker under the same event name.
 */
package com.valneno.module.course.main.view

import android.view.View
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

internal class JDCourseUniTopViewNewUserClickListener(val data: JDCourseNewUserData, val view: JDCourseUniTopView) : Function1<View, Unit> {

    override fun invoke(it: View) {

        // A null link_url is passed to the router as an empty string.
        QSRouters.build(it.context).navigation(data.link_url ?: "")

        // Inside the block, it is the tracker, not the clicked view; the template tracker adds the
        // template id as item_id.
        QSTrackerSensorsClick.trackButtonClick(view.binding.btNewUser, "coupon_reminder_to_use", block = { JDCourseUniTopViewNewUserTemplateTracker(data)(it) })

        QSTrackerClick.track(view.binding.btNewUser, "coupon_reminder_to_use")
    }
}
