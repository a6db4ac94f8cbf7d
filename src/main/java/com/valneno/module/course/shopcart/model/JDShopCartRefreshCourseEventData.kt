/*
 * Event payload that carries one non-null refresh flag.
 */
package com.valneno.module.course.shopcart.model

data class JDShopCartRefreshCourseEventData(
        val isRefresh: Boolean
)
