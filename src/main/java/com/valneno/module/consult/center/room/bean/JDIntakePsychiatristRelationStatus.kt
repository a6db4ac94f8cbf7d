/*
 * Psychiatrist display data with an integer status; every field is nullable and defaults to null.
 */
package com.valneno.module.consult.center.room.bean

data class JDIntakePsychiatristRelationStatus(
    val image: String? = null,
    val title: String? = null,
    val status: Int? = null,
    val conversation_link: String? = null
)
