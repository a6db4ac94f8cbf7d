/*
 * Pairs a nullable status code with an optional visitor record.
 */
package com.valneno.module.consult.archives.bean

data class MyVisitorVo(
    val status: Int? = null,
    val visitorBean: VisitorBean? = null
)
