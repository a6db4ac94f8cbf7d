/*
 * Holds one answer item; only value and contentType can be changed after construction.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneyContentAnswerEntity(
    val id: String? = null,
    val content: String? = null,
    var value: String? = null,
    var contentType: Int? = null
)
