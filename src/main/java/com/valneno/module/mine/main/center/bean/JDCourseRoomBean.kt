/*
 * Data holder with three nullable text fields, a nullable crsId, a routing string and an optional
 * showHotDot flag.
 */
package com.valneno.module.mine.main.center.bean

data class JDCourseRoomBean(
        val first: String?,
        val second: String?,
        val third: String?,
        val crsId: String?,
        val routing: String?,
        val showHotDot: Boolean?
)
