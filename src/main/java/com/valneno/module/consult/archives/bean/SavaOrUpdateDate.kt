/*
 * Carries a status, error message and visitor, all defaulting to null.
 */
package com.valneno.module.consult.archives.bean

data class SavaOrUpdateDate(
    val status: Int? = null,
    val errMsg: String? = null,
    val visitor: VisitorBean? = null
)
