/*
 * Wraps one nullable button value.
 */
package com.valneno.module.consult.journey.content.bean

data class JDJourneyContentButton(val value: String?)
