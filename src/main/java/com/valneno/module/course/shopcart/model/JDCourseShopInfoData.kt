/*
 * Plain holder for a course's price fields, each kept as a nullable string.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopInfoData(
    val course_id: String?,
    val course_price: String?,
    val price: String?,
    val member_price: String?)
