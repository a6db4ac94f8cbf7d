/*
 * Click action for joining a group. It first asks the price view whether a product limitation
 * applies, and only if that returns false does it hand the clicked view and course info to the
 * activity's joinGroup.
 */
package com.valneno.smileback.course.detail.view

import android.view.View
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo

internal class GroupingJoinGroupAction(
    private val priceView: JDCourseDetailPriceView,
    private val baseInfo: JDCourseBaseInfo,
    private val activity: JDCourseDetailActivity,
    private val clickedView: View,
) : () -> Unit {
    override fun invoke() {
        // 判断是否能跳转
        if (priceView.showProductLimitationUrl(baseInfo)) return
        activity.joinGroup(clickedView, baseInfo)
    }
}
