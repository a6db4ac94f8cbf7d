/*
 * Builds the data for the coupon list by fetching member status and coupons together, then
 * publishing both as one Pair on detailLiveData. Each instance creates its own two repositories,
 * which are internal so code in the same module can reach them.
 */
package com.valneno.module.member.coupon.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.module.member.center.repository.JDMemberCenterRepository
import com.valneno.module.member.coupon.model.JDMemberCouponData
import com.valneno.module.member.coupon.repository.JDMemberCouponRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute
import kotlinx.coroutines.async

class JDMemberCouponListViewModel : ViewModel() {

    internal val centerRepository = JDMemberCenterRepository()
    internal val repository = JDMemberCouponRepository()

    val detailLiveData = UiStateLiveData<Pair<JDMemberCenterStatusData, JDMemberCouponData>>()

    fun detail() {
        execute(this, detailLiveData) {
            // Load member status and coupon list concurrently
            val statusApi = async { centerRepository.status() }
            val couponApi = async { repository.couponList() }
            // Awaiting status first does not serialize the requests, since both async blocks have
            // already started. The Pair forms only after both finish, so if either call throws, no
            // Pair is built.
            Pair(statusApi.await(), couponApi.await())
        }
    }
}
