/*
 * Holds one nullable Boolean check result, defaulting to null.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordCouponActInfo(
    val checkResult:Boolean? = null
)
