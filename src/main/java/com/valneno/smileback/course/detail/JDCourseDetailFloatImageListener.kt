/*
 * Handles taps on the course detail page's floating operations image. A tap on the image either
 * asks the user to log in or opens the link's web URL and records two click events. A tap on close
 * asks the activity to report the banner that was closed.
 */
package com.valneno.smileback.course.detail

import android.view.View
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.valneno.smileback.home.main.host.view.JDHomeFloatView
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick

class JDCourseDetailFloatImageListener (
    private val entity: JDHomeLinkEntity,
    private val activity: JDCourseDetailActivity,
    private val bannerId: String?
) : JDHomeFloatView.OnClickChildListener {

    override fun onClickImage(view: View) {
        // Login is required unless the link explicitly says otherwise
        if (entity.needLogin != false && !JDUserHelper.get.isLogin()) {
            activity.showLogin(false)
        } else {
            QSRouters.build(activity).navigation(JDNetwork.getWebURL(entity.linkUrl ?: ""))
            JDTrackButtonClick.track(
                activity,
                "运营飘窗",
                activity.courseId,
                activity.title.toString(),
                "course_detail"
            )
            QSTrackerClick.trackAppOpsClick(view,"ops_2011",bannerId,"floating",0)
        }
    }

    override fun onClickClose() {
        // The banner id comes from the float view's current link, not from the constructor's
        // bannerId. A null link sends null.
        val mLink = activity.binding.courseFloatView.mLink
        activity.sendApiForCloseFloat(mLink?.bannerId)
    }
}
