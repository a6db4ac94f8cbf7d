/*
 * Wraps a nullable count that defaults to zero when not supplied.
 */
package com.valneno.module.mine.main.center.bean

data class JDCourseCount(val count: Int? = 0)
