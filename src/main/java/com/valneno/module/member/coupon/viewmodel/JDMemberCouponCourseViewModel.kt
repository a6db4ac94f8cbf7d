/*
 * Exposes two UiStateLiveData streams backed by one JDMemberCouponRepository: detail loads the
 * course list into detailLiveData, and delayCourse sends a coupon and course id pair, reporting
 * into courseLiveData.
 */
package com.valneno.module.member.coupon.viewmodel

import androidx.lifecycle.ViewModel
import com.valneno.module.member.coupon.model.JDMemberCouponCourseData
import com.valneno.module.member.coupon.repository.JDMemberCouponRepository
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDMemberCouponCourseViewModel : ViewModel() {

    private val repository = JDMemberCouponRepository()

    val detailLiveData = UiStateLiveData<List<JDMemberCouponCourseData>?>()
    /**
     * Typed Any? because this class never reads the delay call's result.
     */
    val courseLiveData = UiStateLiveData<Any?>()

    fun detail() {
        execute(this, detailLiveData) { repository.courseList() }
    }

    /**
     * Both ids are passed through without checks, so empty strings reach the repository as they
     * are.
     */
    fun delayCourse(couponId: String, courseId: String) {
        execute(this, courseLiveData) { repository.delayCourse(couponId, courseId) }
    }
}
