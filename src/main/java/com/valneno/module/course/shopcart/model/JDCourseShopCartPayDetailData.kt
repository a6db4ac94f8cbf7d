/*
 * Carries the cart's pay details: a finance-card slot and a common-coupon slot, the coupon list,
 * the product lines, and both the best price and the undiscounted price, plus the accepted payment
 * methods.
 */
package com.valneno.module.course.shopcart.model

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.common.coupon.model.JDCommonCouponItemData

/**
 * Only coupon_infos is non-null, so every other field needs a null check; prices are Long values,
 * while the discount texts are Strings.
 */
data class JDCourseShopCartPayDetailData(
    val coupon_for_fr: JDCommonCouponItemData?, // 理财卡
    val coupon_for_cm: JDCommonCouponItemData?, // 普通优惠券
    val coupon_infos: JDCommonCouponData, // 普通优惠券列表
    val details: List<JDCourseShopCartProductData>?, // 订单列表
    val full_reduction_discount: String?, // 第二个优惠券活动文案
    val full_reduction_use_coupon: Boolean?, // 第二个优惠券是否可用
    val member_discount: String?, // 第一个优惠券活动文案
    val optimal_coupon_id: String?, // 当前最优的优惠券id
    val optimal_price: Long?, // 当前最优价格
    val optimal_selection: Int?, // 当前最优的使用方式
    val total_price: Long?, // 默认不使用优惠的价格
    val pay_info: JDShopCartPayInfo?, // 支持的支付方式
    val is_all_balance: Boolean?, // 是否需要余额支付
)
