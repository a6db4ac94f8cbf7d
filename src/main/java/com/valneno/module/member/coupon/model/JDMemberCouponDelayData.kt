/*
 * Holds one entry of the list the repository's delayList call returns.
 */
package com.valneno.module.member.coupon.model

class JDMemberCouponDelayData {

    var course_id: String? = null

    var course_title: String? = null

    var image_url: String? = null

    var use_time: Long = 0

    var extension_until: Long = 0

}
