/*
 * Holds a consultation relationship's status, with an optional id and link.
 */
package com.valneno.module.msg.im

data class JDConsultRelationship(
    val status: Int?,
    val relationshipId: String? = null,
    val link: String? = null
)
