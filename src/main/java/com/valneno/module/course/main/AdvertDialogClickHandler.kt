/*
 * Handles a click on the course-page advert popup. If the entry needs no login, or the user is
 * logged in, it records click tracking, opens the entry's link tagged with the "course-float"
 * source and has the fragment report the popup closed. Otherwise it only asks the fragment to show
 * login.
 */
package com.valneno.module.course.main

import android.content.Context
import android.view.View

import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.home.main.host.model.JDHomeLinkEntity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick

class AdvertDialogClickHandler(
    private val entity: JDHomeLinkEntity,
    private val context: Context,
    private val fragment: JDCourseMainFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // needLogin is nullable, so only an explicit false skips the login check; null or true
        // requires a logged-in user.
        if (entity.needLogin == false || JDUserHelper.get.isLogin()) {
            QSTrackerClick(view).putItemId(entity.bannerId).track("ad_pop")
            QSRouters.build(context).navigation(AppTrackHelper.utmUrl(entity.linkUrl, "course-float"))
            fragment.sendApiForCloseFloat(entity.bannerId)
            JDTrackButtonClick.track(
                fragment,
                "运营飘窗",
                entity.bannerId,
                entity.title.toString(),
                entity.contentType ?: ""
            )
            QSTrackerClick.trackAppOpsClick(
                view, "ops_2021", entity.bannerId, "popup", 0
            )
        } else {
            fragment.showLogin()
        }
    }

}
