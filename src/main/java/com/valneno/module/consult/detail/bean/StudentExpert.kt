/*
 * Same shape as LearnerExpert: optional title and content, both null by default.
 */
package com.valneno.module.consult.detail.bean

data class StudentExpert(
    val content: String? = null,
    val title: String? = null
)
