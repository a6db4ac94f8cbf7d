/*
 * Holds the fields of one agreement. Every property is nullable and defaults to null, so partial
 * data still builds.
 */
package com.valneno.module.consult.intake.agreement

data class MyAgreementVo(
        val agreementId: Int? = null,
        val content: String? = null,
        val lessee: String? = null,
        val lessor: String? = null,
        val signTime: String? = null,
        val agreementName: String? = null,
        val updateTime: String? = null,
        val version: String? = null,
        val link: String? = null
)
