/*
 * Loads the delay list through its own JDMemberCouponRepository and publishes it on
 * detailLiveData, whose list type is nullable, so observers must handle a null value.
 */
package com.valneno.module.member.coupon.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.coupon.model.JDMemberCouponDelayData
import com.valneno.module.member.coupon.repository.JDMemberCouponRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMemberCouponDelayViewModel : ViewModel() {

    private val repository = JDMemberCouponRepository()

    val detailLiveData = UiStateLiveData<List<JDMemberCouponDelayData>?>()

    /**
     * Each call starts a new request, and nothing here skips repeated calls.
     */
    fun detail() {
        execute(this, detailLiveData) { repository.delayList() }
    }

}
