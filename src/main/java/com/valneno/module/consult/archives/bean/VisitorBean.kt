/*
 * Groups visitor and contact details as nullable strings.
 */
package com.valneno.module.consult.archives.bean

data class VisitorBean(
    val contactsName: String? = null,
    val contactsPhone: String? = null,
    val contactsNationCode: String? = null,
    val identityCard: String? = null,
    val oldUserId: String? = null,
    val relationship: String? = null,
    val visitorId: String? = null,
    val visitorName: String? = null,
    val visitorPhone: String? = null,
    val visitorNationCode: String?
)
