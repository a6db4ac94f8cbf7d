/*
 * Plain holder for a status code, an error message and a visitor.
 */
package com.valneno.module.consult.intake.online.mine.bean

data class SavaOrUpdateDate(
        val status: Int? = null,
        val errMsg: String? = null,
        val visitor: VisitorBean? = null
)
