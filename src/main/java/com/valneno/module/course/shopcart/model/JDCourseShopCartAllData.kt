/*
 * Groups the cart item list with two nullable flags; list and has_available can be reassigned.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartAllData(
    var has_available: Boolean?,
    val has_usable: Boolean?,
    var list: List<JDCourseShoppingCartData>?,
)
