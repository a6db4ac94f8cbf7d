/*
 * Applies loaded pay-page data to the activity. It copies the member status, shop detail and
 * payment list into the view model, then fills the course list. The list is folded to its first
 * two courses when there are more than two. When no courses exist, an empty state is shown
 * instead.
 */
package com.valneno.module.course.shopcart

import android.view.View
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayData
import com.valneno.module.course.shopcart.model.JDCourseShopCartProductData

internal class JDCourseShopCartPayDataHandler(private val activity: JDCourseShopCartPayActivity) : (JDCourseShopCartPayData) -> Unit {

    override fun invoke(it: JDCourseShopCartPayData) {
        // The comparison with true makes a null openStatus count as not a member.
        activity.viewModel.member = it.member.openStatus?.isMember() == true
        activity.viewModel.oldBoyStatus = it.member.openStatus?.isOldBoy() == true
        activity.viewModel.memberDetail = it.member
        activity.viewModel.shopDetail = it.shopDetail
        activity.viewModel.paymentList = it.paymentList

        if (!it.shopDetail.details.isNullOrEmpty()) {
            activity.allCourseList.clear()

            it.shopDetail.details?.forEach { data: JDCourseShopCartProductData ->
                activity.allCourseList.add(data)
            }

            // With 5 courses, items 0 and 1 go into twoCourseList, the fold row is shown and the
            // text reports 5 courses. With 2 courses, all are shown and the fold row is hidden.
            if (activity.allCourseList.size > 2) {
                for (i in 0..1) {
                    activity.twoCourseList.add(activity.allCourseList[i])
                }
                activity.binding.layoutItemFold.visibility = View.VISIBLE
                activity.isFold = true
                activity.productAdapter.setNewData(activity.twoCourseList)
                activity.binding.textFold.text =
                    "共 ${activity.allCourseList.size} 个课程"
            } else {
                activity.productAdapter.setNewData(activity.allCourseList)
                activity.binding.layoutItemFold.visibility = View.GONE
            }

            // Runs after the view model fields above are set, which these calls can then read.
            activity.setPageInfo()
            activity.changePayUI()
        } else {
            activity.binding.statusView.showNoData()
        }
    }
}
