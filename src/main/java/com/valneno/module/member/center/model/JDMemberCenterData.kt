/*
 * Holds the member center screen's payload: prices, remaining days, level and status, coupon,
 * benefit and course lists, and share data. The welfare adapter reads status to tell members apart
 * and shows moreInterest as its rows.
 */
package com.valneno.module.member.center.model

import com.valneno.smileback.main.share.ShareData

/**
 * Every field defaults to zero or null, and the lists start as null rather than empty, so readers
 * must handle null.
 */
class JDMemberCenterData {

    /*
    * 会员 升级 续费 信息
    * */
    var price = 0L
    var renewPrice = 0L
    var discountPrice: Long = 0L
    var savings: Long = 0L
    var validate: Long = 0L
    var daysRemaining: Int = 0

    /*
    * 会员状态信息
    * */
    var level: Int = 0
    var memberStatus: String? = null

    /*
    * 优惠券
    * */
    var coupons: List<JDMemberCenterCouponData>? = null

    /*
    * 权益
    * */
    var interests: List<JDMemberCenterEquityData>? = null

    /*
    * 更多福利
    * */
    var moreInterest: List<JDMemberCenterEquityData>? = null

    /*
    * 用户信息
    * */
    var status: JDMemberCenterStatusData? = null

    /*
    * 会员低价专题
    * */
    var courseFree: List<JDMemberCenterCourseData>? = null

    /*
    * 会员专享
    * */
    var courseSpecial: List<JDMemberCenterCourseData>? = null

    /*
    * 分享
    * */
    var shareInfo: ShareData? = null
}
