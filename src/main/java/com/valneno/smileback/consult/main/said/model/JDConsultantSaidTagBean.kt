/*
 * One tag entry; every field is nullable and defaults to null.
 */
package com.valneno.smileback.consult.main.said.model

data class JDConsultantSaidTagBean(
    val id: Int? = null,
    val showName: String? = null,
    val tagId: String? = null,
    val tagSortId: String? = null
)
