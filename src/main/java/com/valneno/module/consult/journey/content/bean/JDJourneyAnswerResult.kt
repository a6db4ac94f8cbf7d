/*
 * Holds the result of saving or updating a step answer: just a success flag.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneyAnswerResult(val success: Boolean)
