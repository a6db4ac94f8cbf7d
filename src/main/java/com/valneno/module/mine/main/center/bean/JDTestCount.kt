/*
 * Plain class, not a data class, wrapping a nullable count that defaults to zero.
 */
package com.valneno.module.mine.main.center.bean

class JDTestCount(val count: Int? = 0)
