/*
 * Plain holder for one course's coupon fields, all of them nullable.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCouponData(
    val auto_status: Int?,
    val course_id: String?,
    val remove_from_full_reductio: Boolean?,
    val template_id: String?,
    val denomination: String?)
