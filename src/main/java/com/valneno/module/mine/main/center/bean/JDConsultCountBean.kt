/*
 * Holds one nullable count that defaults to zero when omitted.
 */
package com.valneno.module.mine.main.center.bean

data class JDConsultCountBean(
    val count: Int? = 0
)
