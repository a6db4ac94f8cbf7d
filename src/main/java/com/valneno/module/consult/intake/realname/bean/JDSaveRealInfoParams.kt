/*
 * Immutable value holder for visitor and contact fields, all nullable strings, with data-class
 * equality and copy.
 */
package com.valneno.module.consult.intake.realname.bean

data class JDSaveRealInfoParams(
    val visitorId: String?,
    val visitorName: String?,
    val identityCard: String?,
    val visitorPhone: String?,
    val visitorNationCode: String?,
    val contactsName: String?,
    val relationship: String?,
    val contactsPhone: String?,
    val contactsNationCode: String?
)
