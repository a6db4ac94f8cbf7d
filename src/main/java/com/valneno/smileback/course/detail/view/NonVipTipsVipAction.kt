/*
 * Click handler that ignores its two view arguments. It records a button click carrying the
 * activity's title and a course_detail source, then routes to the web /vip page with two fixed
 * tracking parameters.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.router.QSRouters

class NonVipTipsVipAction(private val activity: JDCourseDetailActivity) : (View, View) -> Unit {

    override fun invoke(receiver: View, it: View) {
        JDTrackButtonClick.track(
            activity, "开通会员",
            null, activity.title.toString(), "course_detail"
        )
        QSRouters.build(activity)
            .parameter("jdxl_utm_source", "ops_2030")
            .parameter("jdxl_utm_medium", "course_detail_member")
            .navigation(JDNetwork.getWebURL("/vip"))
    }

}
