/*
 * Loads the cart payment page data into detailLiveData: detail() fetches the price detail, then
 * member pricing if there is a member discount, then payment channels for the total, and emits all
 * three as one JDCourseShopCartPayData.
 */
package com.valneno.module.course.shopcart.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.course.pay.model.JDPayChannelData
import com.valneno.module.course.pay.repository.JDCoursePayRepository
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayData
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayDetailData
import com.valneno.module.member.pay.model.JDMemberPayData
import com.valneno.module.member.pay.repository.JDMemberPayRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDCourseShopCartPayViewModel : ViewModel() {
    private val repository = JDCourseShopCartPayRepository()
    private val memberPayRepository = JDMemberPayRepository()
    internal val payRepository = JDCoursePayRepository()
    val detailLiveData = UiStateLiveData<JDCourseShopCartPayData>()

    fun detail() {
        execute(this, detailLiveData) {
             val shopData = repository.shopCartBuyDetail()

            // With no member discount the member request is skipped and an empty JDMemberPayData
            // is used.
            val memberData = if (shopData.member_discount.isNullOrEmpty()) {
                JDMemberPayData()
            } else {
                memberPayRepository.detail()
            }

            // A null total_price is sent as 0, and a null channel result becomes an empty
            // JDPayChannelData.
            val paymentListData = async {
                payRepository.paymentList("course", shopData.total_price ?:0)
            }

            return@execute JDCourseShopCartPayData(shopData, memberData, paymentListData.await() ?: JDPayChannelData())
        }
    }

    var price = 0

    var member = false

    var oldBoyStatus = false

    /**
     * Reading any of these lateinit fields before it is assigned throws.
     */
    lateinit var shopDetail: JDCourseShopCartPayDetailData

    lateinit var memberDetail: JDMemberPayData

    lateinit var paymentList: JDPayChannelData

}
