/*
 * Holds one book entry: image, introduction text, link, stage number and title.
 */
package com.valneno.module.consult.intake.center.bean

data class JDIntakeJourneyBook(
    val image: String? = null,
    val introduce: String? = null,
    val link: String? = null,
    val stage: Int? = null,
    val title: String? = null
)
