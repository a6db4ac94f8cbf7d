/*
 * Holds a consultation listing's display fields; every field is nullable, and each defaults to
 * empty text, or zero for price.
 */
package com.valneno.smileback.user.collection.model

data class JDCollectConsultationInfo (
    val id: String? = "",
    val realname: String? = "",
    val avatar: String? = "",
    val city: String? = "",
    val address: String? = "",
    val expert_value: String? = "",
    val counseling_type: String? = "",
    val price: Long? = 0,
    val reservation_status: String? = ""
)
