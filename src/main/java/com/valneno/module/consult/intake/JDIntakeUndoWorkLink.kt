/*
 * Holds the text and link returned when an intake task is undone.
 */
package com.valneno.module.consult.intake

data class JDIntakeUndoWorkLink(
    val text: String? = null,
    val link: String? = null
)
