/*
 * Immutable event holding a single isOpen flag, compared by value as a data class.
 */
package com.valneno.module.consult.journey.content.event

data class JDJourneyContentKeyboardEvent(val isOpen: Boolean)
