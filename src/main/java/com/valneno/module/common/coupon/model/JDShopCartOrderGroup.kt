/*
 * One order group entry with nullable element, group and product ids, the same three fields as
 * JDBizElementData but mutable.
 */
package com.valneno.module.common.coupon.model

data class JDShopCartOrderGroup(
    var biz_element_id: String? = null,
    var group: String? = null,
    var product_id: String? = null,
)
