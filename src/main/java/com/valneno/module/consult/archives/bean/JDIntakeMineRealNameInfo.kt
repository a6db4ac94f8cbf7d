/*
 * Pairs an agreement integer with optional visitor details, and either one may be null.
 */
package com.valneno.module.consult.archives.bean

data class JDIntakeMineRealNameInfo(
        val myAgreementVo: Int? = null,
        val myVisitorVo: MyVisitorVo? = null
)
