/*
 * One entry in a coupon's bizElements list, holding a nullable group id, element id and product
 * id.
 */
package com.valneno.module.common.coupon.model

data class JDBizElementData(
    val group: String?,
    val bizElementId: String?,
    val productId: String?,
)
