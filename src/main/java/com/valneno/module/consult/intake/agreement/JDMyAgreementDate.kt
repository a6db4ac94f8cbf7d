/*
 * One page of agreement entries with its page number, total page count and next-page flag.
 */
package com.valneno.module.consult.intake.agreement

data class JDMyAgreementDate(
    val ifHasNextPage: Boolean? = null,
    val myAgreementVoList: List<MyAgreementVo>? = null,
    val pageNo: Int? = null,
    val totalPage: Int? = null,
)
