/*
 * Immutable answer record; every property is nullable and defaults to null, so any may be missing.
 */
package com.valneno.module.consult.detail.bean

data class Answer(
    val id: Int? = null,
    val question_answer: String? = null,
    val question_summary: String? = null,
    val question_title: String? = null,
    val url: String? = null,
    val votes: Int? = null
)
