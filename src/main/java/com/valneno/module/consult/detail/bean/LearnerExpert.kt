/*
 * Pairs an optional title and content; both default to null, so either may be absent.
 */
package com.valneno.module.consult.detail.bean

data class LearnerExpert(
    val content: String? = null,
    val title: String? = null
)
