/*
 * Bundles an optional cart coupon, product details and a full-reduction flag.
 */
package com.valneno.module.course.shopcart.model

import com.valneno.module.common.coupon.model.JDCommonCouponItemData

/**
 * All fields have defaults, so it builds empty.
 */
data class JDCourseShopCartPayCalculateBodyReq(
    var cart_coupon: JDCommonCouponItemData? = null,
    var details: MutableList<JDCourseShopCartProductData>? = null,
    var selected_full_reduction: Boolean? = false,

    )
