/*
 * Describes a full-reduction promotion: its timing, display texts, whether coupons also apply, and
 * its discount tiers; every field except discounts may be null.
 */
package com.valneno.module.course.shopcart.model

/**
 * Only countdown and server_time are var, so only those two can be reassigned after the object is
 * built.
 */
data class JDCourseShopCartFullReductionData(
    // 倒计时
    var countdown: Long?,
    // 活动结束时间戳
    val end_time: Long?,
    // 活动是否进入预热阶段
    val is_preheat: Boolean?,
    // 满减名称
    val show_name: String?,
    // 满减文案
    val show_text: String?,
    // 满减文案数组
    val show_texts: List<String>?,
    // 活动开始时间
    val start_time: Long?,
    // 满减能否与优惠券同时使用
    val use_coupon: Boolean?,
    // 对应不同阶段享受的优惠
    val discounts: MutableList<JDCourseFullReductionDiscountInfo>,
    // 服务器当前时间，倒计时每秒加 1000
    var server_time: Long? = null,
)
