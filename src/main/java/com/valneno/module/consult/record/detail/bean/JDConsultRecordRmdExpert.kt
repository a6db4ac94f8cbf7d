/*
 * Describes one expert entry; every property is nullable, defaulting to null.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordRmdExpert(
    val id: String? = null,
    val realName: String? = null,
    val thumbUrl: String? = null,
    val price: Int? = null
)
