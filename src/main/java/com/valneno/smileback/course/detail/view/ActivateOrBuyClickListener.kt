/*
 * Decides what the footer's buy button does. While the course still needs activation, it opens the
 * activation dialog. Otherwise it starts a purchase with the member status data and the course's
 * price info.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

/**
 * 未激活时展示激活弹窗，否则购买
 */
internal class ActivateOrBuyClickListener(
    private val info: JDCourseBaseInfo,
    private val footer: JDCourseDetailFooterView,
    private val activity: JDCourseDetailActivity,
    private val statusData: JDMemberCenterStatusData
) : (View, View) -> Unit {

    override fun invoke(receiver: View, view: View) {
        if (info.isNotOpenActive()) {
            footer.showActivateDialog(activity, info)
        } else {
            footer.buy(view, statusData, info.price_info)
        }
    }
}
